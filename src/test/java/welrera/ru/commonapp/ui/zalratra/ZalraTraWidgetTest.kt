/*
 * Runs the signed-in app under Robolectric to check the dashboard's tax-savings widget. A seeded
 * client gets two tax accounts and signs in. The widget is found by walking the view tree, and its
 * compact texts must show the first account's whole roubles. A click must open a dialog with the
 * exact balance, a title built from the client's first name, and today's date in dd.MM.yyyy. The
 * backend starts once per class, and the app is ended after each test.
 */
package welrera.ru.commonapp.ui.zalratra

import android.view.View
import android.view.ViewGroup
import norbebex.ZalraTraWidget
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
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J011: the dashboard's tax-savings widget shows the first tax account's balance and opens its sheet, addressed to the user. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ZalraTraWidgetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search in child order that returns the first visible ZalraTraWidget. It returns
     * null while none is visible, so the wait below keeps polling until one appears.
     */
    private fun widget(v: View): View? = if (v is ZalraTraWidget && v.visibility == View.VISIBLE) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { widget(g.getChildAt(it)) } }

    @Test
    fun taxSavingsWidget_opensTheSheetWithTheFirstTaxAccountsBalance() {
        val seeded = AccountsSteps.client(firstName = "Мария")
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "RUR", BigDecimal("45000.50"), "TaxAccount")
        // A second tax account with a different balance lets the test tell the accounts apart:
        // 45000.50 must show as 45000₽ on the widget and 45000,50₽ in the sheet.
        bank.addAccount(seeded.company, "RUR", BigDecimal("999.00"), "TaxAccount")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { widget(AppHarness.root(activity)) != null }
        val widget = widget(AppHarness.root(activity))!!
        assertTrue(AppHarness.texts(widget).toString(), "45000₽" in AppHarness.texts(widget).map(AccountsSteps::compact))

        widget.performClick()
        AppHarness.until { "45000,50₽" in AccountsSteps.dialogTexts() }
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val expected = listOf(AccountsSteps.compact(activity.getString(R.string.tax_fees_title, "Мария")), AccountsSteps.compact("Накоплено на налоги и взносы на $today"), "45000,50₽")
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.dialogTexts().containsAll(expected))
    }
}
