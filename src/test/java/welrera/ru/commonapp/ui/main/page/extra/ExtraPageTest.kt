/*
 * Signs in a client whose company has a named tariff, taps the profile image and waits for the
 * tariff button on the page that opens. It then checks that the page shows the tariff title built
 * from the app's format string.
 */
package welrera.ru.commonapp.ui.main.page.extra

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R

/** J014: the profile image opens the "More" page, whose tariff entry names the company's tariff. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExtraPageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun morePage_namesTheCompanysTariff() {
        val seeded = AccountsSteps.client()
        seeded.company.tariffName = "Бизнес"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }

        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnTariff") != null }
        // The expected text comes from the same format resource with the tariff name filled in, so
        // the check follows any change to that resource's wording.
        val expected = activity.getString(R.string.commonapp_desc_extra_page_tariffs_title_format, "Бизнес")
        assertTrue(AppHarness.texts(activity).toString(), expected in AppHarness.texts(activity))
    }
}
