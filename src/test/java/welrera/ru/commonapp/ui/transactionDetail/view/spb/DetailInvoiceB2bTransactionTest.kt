/*
 * Runs the signed-in app under Robolectric with a paused looper against a backend started once for
 * the class. One test seeds an SBP B2B invoice, opens it from the history list, checks the VAT
 * line on its details, then sends it by e-mail, first to an address that is refused and then to a
 * valid one. Each assertion comes after an AppHarness.until on the same condition, and the
 * backend's side is read from the seeded invoice's notices.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import welrera.ru.payments.common_payments.views.PaymentInputView
import java.math.BigDecimal

/** J075: an SBP B2B invoice's details show its VAT share; the invoice goes to the payer's e-mail, a malformed one is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetailInvoiceB2bTransactionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clears the FirebaseApp instances after each test, so the next sign-in starts without them.
     */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun j075_invoiceShowsItsVat_andIsSentToTheE_mail() {
        val seeded = HistorySteps.client()
        val invoice = HistorySteps.operation(seeded, "Debet", "1200.00", "Billed", counterparty = "ООО Покупатель", purpose = "Счёт 5 за поставку")
        // Both fields are set on the seeded operation before signing in, so the details show an
        // SBP B2B invoice carrying 200.00 of VAT.
        invoice.transferKind = "SbpB2B"
        invoice.sbpTax = BigDecimal("200.00")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.texts(activity).contains("Счёт 5 за поставку") }
        ProductSteps.tapText(activity, "Счёт 5 за поставку")

        // 200 of VAT in 1 200 is 20% of the 1 000 without it.
        AppHarness.until { DetailSteps.texts(activity).any { it.endsWith("(20%)") } }
        // The screen's texts are the failure message, so a failed match shows what the details did
        // show.
        assertTrue(DetailSteps.texts(activity).toString(), DetailSteps.texts(activity).any { it.startsWith("Nds title") && it.endsWith("(20%)") })

        DetailSteps.view(activity, "checkBox").performClick()
        // Lets the paused looper run the checkbox click's effects before emailInput is looked up.
        AppHarness.idle()
        val email = (DetailSteps.view(activity, "emailInput") as PaymentInputView).editText
        // This address has no '@', so it is the malformed case.
        email.setText("buyer-at-firma")
        DetailSteps.view(activity, "sendButton").performClick()
        AppHarness.until { DetailSteps.texts(activity).contains("Give a phone or a valid e-mail.") }
        assertTrue(DetailSteps.texts(activity).toString(), DetailSteps.texts(activity).contains("Give a phone or a valid e-mail."))
        // The invoice records no notice, so the refused address never reached the backend.
        assertEquals(0, invoice.notices.size)

        // The button takes one tap a second: the user types the address again before the next one.
        email.setText("buyer@firma.ru")
        // 1500 ms is longer than the one-second limit between taps, so the next click is not
        // swallowed.
        AppHarness.idle(1500)
        DetailSteps.view(activity, "sendButton").performClick()
        AppHarness.until { DetailSteps.texts(activity).contains("Send email title") }
        assertEquals("Send email title", (DetailSteps.view(activity, "sendButton") as android.widget.Button).text.toString())
        // The single notice's first element is the address it went to.
        assertEquals("buyer@firma.ru", invoice.notices.single()[0])
        assertEquals("Email sent message: buyer@firma.ru", ShadowToast.getTextOfLatestToast())
    }
}
