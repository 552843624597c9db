package welrera.ru.commonapp.ui.accountSelection

import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J018: the account picker, opened from the SBPay link's account field, lists the card accounts; closing it keeps the choice, a row replaces it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountPickerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun plain(s: String) = s.replace(Regex("[\\s\\u00a0\\u202f]"), "")

    private fun openPicker(activity: android.app.Activity): ViewGroup {
        AppHarness.tap(activity, "accountSelector")
        AppHarness.until { (AppHarness.find(AppHarness.root(activity), "recyclerView") as ViewGroup?)?.childCount == 2 }
        return AppHarness.view(activity, "recyclerView") as ViewGroup
    }

    @Test
    fun accountPicker_listsTheCardAccounts_closingKeepsTheChoice_aRowReplacesIt() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "RUR", BigDecimal("42000.00"), "CheckingAccount").apply { rkoType = "RKO_FL_CARD"; name = "Карта Север" }
        bank.addAccount(seeded.company, "RUR", BigDecimal("1500.50"), "CheckingAccount").apply { rkoType = "RKO_FL_CARD"; name = "Карта Юг" }
        val activity = AccountsSteps.signIn(seeded)
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("examplebank://sbpay/tokenIntent/tok-18")))
        AppHarness.until { "Карта Север" in AppHarness.texts(activity) }

        val rows = openPicker(activity)
        val listed = (0 until rows.childCount).map { AppHarness.texts(rows.getChildAt(it)).map(::plain) }
        assertTrue(listed.toString(), listed[0].containsAll(listOf("КартаСевер", "42000,00₽")) && listed[1].containsAll(listOf("КартаЮг", "1500,50₽")))
        AppHarness.tap(activity, "toolbar")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "recyclerView") == null }
        assertTrue("Карта Север" in AppHarness.texts(activity))

        openPicker(activity).getChildAt(1).performClick()
        AppHarness.until { "Карта Юг" in AppHarness.texts(activity) && AppHarness.find(AppHarness.root(activity), "recyclerView") == null }
        val texts = AppHarness.texts(activity).map(::plain)
        assertEquals(texts.toString(), listOf(true, false), listOf("1500,50₽" in texts, "КартаСевер" in texts))
    }
}
