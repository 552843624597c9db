package welrera.ru.commonapp.ui.card.lorrevo.ui

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.CardRoutes
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps

/** J029: the own-card top-up's card row opens the attached cards; a blocked one can't be chosen, another one is. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LorreVoListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** The attached cards list shown now, in whichever navigation host holds it. */
    private fun list(fm: FragmentManager): LorreVoListFragment? =
        fm.fragments.firstNotNullOfOrNull { (it as? LorreVoListFragment)?.takeIf { f -> f.isResumed } ?: list(it.childFragmentManager) }

    @Test
    fun j029_attachedCardsListed_aBlockedCardRefused_theChosenCardFillsTheForm() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        seeded.client.features.add("IsBest2PayMoneyCollectionAllowed")
        bank.addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount").name = "Резервный"
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "5469380012345678", "MasterCard")
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "2200123456784321", "Mir")
        CardRoutes.storeCard(bank, seeded.company, seeded.client, "4276550011119999", "Visa").status = "Blocked"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Основной" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Основной")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "refillView") != null }
        // The own-card row shows once the feature toggles have come; a sheet opened before is closed and opened again.
        fun ownCard() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.find(it, "refillFromOwnCard") }
        AppHarness.until(step = 1000) {
            ownCard() != null || run { ShadowDialog.getLatestDialog()?.dismiss(); AppHarness.idle(300); AppHarness.tap(activity, "refillView"); false }
        }
        ownCard()!!.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "form_option_row")?.isClickable == true }

        AppHarness.tap(activity, "form_option_row")
        AppHarness.until { list(activity.supportFragmentManager)?.view?.let { (AppHarness.find(it, "list") as RecyclerView).childCount } == 4 }
        val screen = list(activity.supportFragmentManager)!!.requireView()
        val listed = AppHarness.texts(screen).map(ProductSteps::plain)
        assertTrue(listed.toString(), listed.containsAll(listOf("•••• 5678", "•••• 4321", "•••• 9999")))

        ProductSteps.tapText(screen) { it == "•••• 9999" }
        AppHarness.idle(500)
        assertTrue(list(activity.supportFragmentManager) != null)
        ProductSteps.tapText(screen) { it == "•••• 4321" }
        AppHarness.until { list(activity.supportFragmentManager) == null && AppHarness.find(AppHarness.root(activity), "form_option_label") != null }
        assertEquals("•••• 4321", ProductSteps.plain((AppHarness.view(activity, "form_option_label") as TextView).text.toString()))
    }
}
