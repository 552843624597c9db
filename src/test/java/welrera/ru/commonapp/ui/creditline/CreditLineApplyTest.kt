/*
 * Drives the credit line offer through the app under Robolectric, against a backend started once
 * for the class, and ends the app after each test so the next one signs in fresh. Each test seeds
 * a client and an offered line, opens the connect-credit deep link and walks the address wizard
 * one step at a time. It then reads the statement PDF and signs with the code taken from the
 * backend's outbox. With the looper paused, UI work only moves forward while the harness idles, so
 * every check is first waited for with AppHarness.until.
 */
package welrera.ru.commonapp.ui.creditline

import backend.CreditLineRoutes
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
import support.DetailSteps
import java.math.BigDecimal

/** J093: the bank's credit line offer from its link: the address, a missing flat refused, then the application, signed with the SMS code only once its statement (the bank's PDF) is read. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreditLineApplyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Ends the signed-in app after each test, so no screen or session carries over to the next
     * one.
     */
    @After
    fun endApp() = AccountsSteps.endApp()

    /** Types [text] into the address step the picker shows, then moves on with its forward arrow. */
    private fun step(activity: android.app.Activity, field: String?, text: String?) {
        // A null field skips typing and only taps the arrow, leaving that wizard step as it is;
        // the first test uses this to leave the flat empty. When field is given, text must not be
        // null.
        if (field != null) {
            // Looks for the field only inside pickerContainer, so typing waits for the step's own
            // input rather than hitting a view of the same name elsewhere on the screen.
            AppHarness.until { AppHarness.find(AppHarness.root(activity), "pickerContainer")?.let { AppHarness.find(it, field) } != null }
            AppHarness.type(activity, field, text!!)
        }
        ProductSteps.tapText(activity, "\u203A")
    }

    /**
     * Returns null until the SMS entry cells are in the tree under DetailSteps.top, so it serves
     * both as a wait condition and as the target for typing digits.
     */
    private fun cells(activity: android.app.Activity): welrera.ru.commonapp.customView.SmsAndPinFields? {
        // Depth-first search that checks the view itself before its children, in child index
        // order, and returns the first match.
        fun find(v: android.view.View): android.view.View? = if (v is welrera.ru.commonapp.customView.SmsAndPinFields) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(DetailSteps.top(activity)) as welrera.ru.commonapp.customView.SmsAndPinFields?
    }

    @Test
    fun offerLink_theAddressWithoutAFlatIsRefused_theApplicationAsksToReadTheStatementFirst() {
        val seeded = AccountsSteps.client()
        val line = CreditLineRoutes.addCreditLine(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 15.5, "Offered", null)
        // The line's type is set on the seeded object after creation, before the app first loads
        // it.
        line.type = "AlvaLix"
        // The offer screen is later expected to show the second of these rates as "2.4 %".
        CreditLineRoutes.retailRates(AppHarness.backend.bank(), 1.9, 2.4)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://connectcredit")
        // Waits for the button to be enabled, not just present, since tapping a disabled button
        // would not advance the flow.
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "nextStepButton")?.isEnabled == true }
        AppHarness.until(step = 100) { AppHarness.texts(activity).any { "2.4 %" in it } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).any { "2.4 %" in it })
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "postCodeField") != null }

        // The address goes in without a flat: the bare arrow tap skips the flat step, so the next
        // button must show the address error.
        AppHarness.tap(activity, "postCodeField")
        step(activity, "wizardInputLayout", "101000")
        step(activity, "mc", "Москва")
        step(activity, "wizardInputLayout", "Тверская")
        step(activity, "input", "7")
        step(activity, null, null)
        step(activity, "wizardInputLayout", "+7 999 111 0001")
        AppHarness.tap(activity, "nextButton")
        // The expected text comes from resources, so the check follows whatever locale the app
        // uses.
        val refused = activity.getString(R.string.credit_address_fields_error)
        AppHarness.until(step = 100) { refused in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), refused in AppHarness.texts(activity))

        // The flat is filled in through its own field; the bare arrow tap then moves past the
        // remaining step as it is.
        AppHarness.tap(activity, "flatField")
        step(activity, "wizardInputLayout", "12")
        step(activity, null, null)
        AppHarness.tap(activity, "nextButton")

        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "signCreditButton") != null }
        AppHarness.tap(activity, "signCreditButton")
        // Signing before the statement is read shows a dialog with this title instead of the SMS
        // cells.
        val unread = activity.getString(R.string.sign_dialog_title)
        AppHarness.until(step = 100) { unread in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), unread in DetailSteps.texts(activity))

        // Read: the statement opens as the bank's PDF; back at the application, signing asks for the SMS code.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        AppHarness.tap(activity, "primaryButton")
        AppHarness.until(step = 100) { support.RefillSteps.pdfPageDrawn(activity) }
        assertTrue("blank statement", support.RefillSteps.pdfPageDrawn(activity))
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "signCreditButton") != null }
        AppHarness.tap(activity, "signCreditButton")
        // The SMS cells appear only once the statement has been read.
        AppHarness.until(step = 100) { cells(activity) != null }
        assertTrue(DetailSteps.texts(activity).toString(), cells(activity) != null)

        // The code the bank sent signs the line: the app says so with its statement text.
        fun sent() = AppHarness.backend.bank().outbox().lastOrNull { it.purpose == "CreditLineSign" && it.phone.endsWith(seeded.phone) }?.code
        AppHarness.until(step = 100) { sent() != null }
        // Enters the code one character at a time, as key presses would.
        sent()!!.forEach { cells(activity)!!.addDigit(it) }
        // Keeps the template's fixed text before its first placeholder, so the match does not
        // depend on the values filled in. For "Statement %1$s signed" the prefix is "Statement ".
        val signed = activity.getString(R.string.credit_statement_default_text_template).substringBefore("%")
        AppHarness.until(step = 100) { AppHarness.texts(activity).any { it.startsWith(signed) } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).any { it.startsWith(signed) })
        // Reads the status off the seeded line object, so this passes only if the backend updated
        // that same object when the code was accepted.
        assertTrue(line.status, line.status == "Signed")
    }

    /** J093: the signed application's result page: its Continue leaves the credit request flow for the dashboard. */
    @Test
    fun signedApplication_continueOnTheResultPage_leadsToTheDashboard() {
        val seeded = AccountsSteps.client()
        val line = CreditLineRoutes.addCreditLine(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 15.5, "Offered", null)
        // Same offer as the first test, but the flat is typed in the first pass, so no refusal
        // comes up.
        line.type = "AlvaLix"
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://connectcredit")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "nextStepButton")?.isEnabled == true }
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "postCodeField") != null }
        AppHarness.tap(activity, "postCodeField")
        step(activity, "wizardInputLayout", "101000")
        step(activity, "mc", "Москва")
        step(activity, "wizardInputLayout", "Тверская")
        step(activity, "input", "7")
        step(activity, "wizardInputLayout", "12")
        step(activity, "wizardInputLayout", "+7 999 111 0001")
        AppHarness.tap(activity, "nextButton")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "signCreditButton") != null }
        // The statement is read before the first sign tap, so signing goes straight to the SMS
        // cells.
        AppHarness.tap(activity, "primaryButton")
        AppHarness.until(step = 100) { support.RefillSteps.pdfPageDrawn(activity) }
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "signCreditButton") != null }
        AppHarness.tap(activity, "signCreditButton")
        AppHarness.until(step = 100) { cells(activity) != null }
        fun sent() = AppHarness.backend.bank().outbox().lastOrNull { it.purpose == "CreditLineSign" && it.phone.endsWith(seeded.phone) }?.code
        AppHarness.until(step = 100) { sent() != null }
        sent()!!.forEach { cells(activity)!!.addDigit(it) }
        val signed = activity.getString(R.string.credit_statement_default_text_template).substringBefore("%")
        AppHarness.until(step = 100) { AppHarness.texts(activity).any { it.startsWith(signed) } }

        AppHarness.tap(activity, "actionButton")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "totalBalanceView") != null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "totalBalanceView") != null)
        // The result page must be gone, and with it the statement text.
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).none { it.startsWith(signed) })
    }
}
