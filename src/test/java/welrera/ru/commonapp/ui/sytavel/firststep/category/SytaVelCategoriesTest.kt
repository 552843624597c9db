package welrera.ru.commonapp.ui.sytavel.firststep.category

import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.R

/**
 * J065: the acquiring application's category list; the stand-in serves no merchant category codes, so its load fails.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SytaVelCategoriesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** A category list that fails to load is told in an error banner, not left as an empty list. */
    @Test
    fun aFailedCategoryLoadShowsAnErrorBanner() {
        val activity = AccountsSteps.signIn(AccountsSteps.client())
        val earlier = AppHarness.find(AppHarness.root(activity), "notification_banner")
        NavHostFragment.findNavController(ProductSteps.screen(activity)!!).navigate(R.id.sytaVelCategoriesFragment)
        val banner = { AppHarness.find(AppHarness.root(activity), "notification_banner")?.takeIf { it !== earlier } }
        AppHarness.until { ProductSteps.screen(activity) is SytaVelCategoriesFragment && banner() != null }
        assertTrue(ProductSteps.shown(activity).toString(), ProductSteps.screen(activity) is SytaVelCategoriesFragment && banner() != null)
    }
}
