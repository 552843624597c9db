package welrera.ru.commonapp.ui.refillFenbeRioAction

import backend.ActRoutes
import backend.RefillRoutes
import com.google.android.material.textfield.TextInputLayout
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
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import java.math.BigDecimal

/**
 * J051: a refill by link and an invoice the company billed, both still billed, are sent again from their details to a
 * corrected e-mail (a wrong one is refused).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillFenbeRioTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun wrongE_mailRefused_thenTheRefillSentAgain() {
        val seeded = HistorySteps.client()
        // The arguments after the amount are the purpose, a phone number and the e-mail address
        // that the resend sheet prefills.
        val refill = RefillRoutes.addExternalRefill(AppHarness.backend.bank(), seeded.account, BigDecimal("2500.00"),
            "Пополнение счёта", "9161234567", "boss@firma.ru")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Пополнение счёта" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Пополнение счёта")

        DetailSteps.tapAction(activity, "Отправить повторно")
        AppHarness.until { "boss@firma.ru" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString() + ProductSteps.shown(activity), "boss@firma.ru" in DetailSteps.texts(activity))

        (DetailSteps.view(activity, "nameInput") as android.widget.EditText).setText("buh@firma")
        DetailSteps.view(activity, "submitButton").performClick()
        // This is asserted straight after the click with no wait, so the address check runs inside
        // the click itself.
        assertEquals("Incorrect email error", (DetailSteps.view(activity, "nameInputLayout") as TextInputLayout).error?.toString())

        (DetailSteps.view(activity, "nameInput") as android.widget.EditText).setText("buh@firma.ru")
        DetailSteps.view(activity, "submitButton").performClick()
        AppHarness.until { "Refillfenberiosuccess" in AccountsSteps.dialogTexts() }
        // Index 1 of the bank's contact record holds the e-mail address the refill was sent to.
        assertEquals("buh@firma.ru", RefillRoutes.externalRefillContact(AppHarness.backend.bank(), refill.id)[1])
    }

    @Test
    fun j051_billedInvoiceSentAgain_aWrongE_mailRefusedByTheSheet() {
        val seeded = HistorySteps.client()
        val billed = HistorySteps.operation(seeded, "Credit", "5000.00", "Billed", counterparty = "ООО Покупатель", purpose = "Счёт 17 покупателю")
        // The payment type, the transfer kind Invoice and the linked invoice id mark this
        // operation as an invoice, so its details offer the resend action.
        billed.paymentType = "PaymentToObdator"
        billed.transferKind = "Invoice"
        // Products are given as "name:count:price": 2 × 1500 + 1 × 2000 = 5 000.
        billed.invoiceId = ActRoutes.addInvoice(AppHarness.backend.bank(), seeded.account, "17", "ООО Покупатель", "7702000001", "",
            "Стол:2:1500", "Стул:1:2000")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Счёт 17 покупателю" in AppHarness.texts(activity) }
        // Opens the operation's details, taps the resend action and waits for the sheet's input
        // field in the top view.
        fun resend() {
            ProductSteps.tapText(activity, "Счёт 17 покупателю")
            DetailSteps.tapAction(activity, "Отправить повторно")
            AppHarness.until { AppHarness.find(DetailSteps.top(activity), "inputField") != null }
        }
        resend()

        (DetailSteps.view(activity, "inputField") as android.widget.EditText).setText("buh@firma")
        DetailSteps.view(activity, "submitButton").performClick()
        // This sheet shows its error as text, so the test waits for it instead of reading an input
        // layout.
        AppHarness.until { "Email error" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), "Email error" in DetailSteps.texts(activity))

        (DetailSteps.view(activity, "inputField") as android.widget.EditText).setText("buh@firma.ru")
        DetailSteps.view(activity, "submitButton").performClick()
        AppHarness.until { "Refillinvoicerepeatsuccess" in AccountsSteps.dialogTexts() }
        // Dismisses the success dialog so the operation list can be tapped again.
        ProductSteps.tapText(DetailSteps.top(activity)) { it == "Button ok" }
        // The bank keeps the address the invoice went to: sending it again offers it.
        AppHarness.idle(1500)
        resend()
        // The sheet is now prefilled with the address sent last, not the original one.
        AppHarness.until { "buh@firma.ru" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), "buh@firma.ru" in DetailSteps.texts(activity))
    }
}
