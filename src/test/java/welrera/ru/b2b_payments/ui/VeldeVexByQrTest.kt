/*
 * Pays another company's B2B invoice end to end, then checks the invoice final status screen's
 * error path. The payee's point is given a QR entry under a fresh id and the payer signs in and
 * opens that entry's link. The payer fills the tax field and taps next, then types first a wrong
 * and then the right SMS code into the signing dialog's cells, and the balances are checked after
 * each. The second test attaches a recording view to the final status presenter and loads a
 * payment the bank does not have.
 */
package welrera.ru.b2b_payments.ui

import android.view.View
import android.view.ViewGroup
import app.payment.TransactionsListItemDto
import backend.B2bRoutes
import banking.Bank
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
import support.PaymentsSteps
import support.ProductSteps
import support.SbpComponents
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusView
import welrera.ru.payments.common_payments.views.PaymentInputView
import java.math.BigDecimal

/**
 * J064: another company's B2B invoice QR link opens its payment; a wrong SMS code on the signing sheet pays nothing,
 * the right one pays the invoice's sum and the final status shows.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VeldeVexByQrTest {

    /**
     * The backend is started once for the whole class, so both tests and their clients share one
     * bank.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search for the first SmsAndPinFields under v; null for a null view or when none
     * is found. The signing sheet is a dialog, so callers search its window's decor view, not the
     * activity's.
     */
    private fun cells(v: View?): SmsAndPinFields? = v as? SmsAndPinFields
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    /** Fills the form's field [name] (a PaymentInputView). */
    private fun fill(activity: android.app.Activity, name: String, text: String) {
        (AppHarness.view(activity, name) as PaymentInputView).editText.setText(text)
        AppHarness.idle()
    }

    /**
     * Screen texts (run through ProductSteps.plain) and the open dialogs' texts together, so one
     * check sees both.
     */
    private fun shown(activity: android.app.Activity) = AppHarness.texts(activity).map(ProductSteps::plain) + AccountsSteps.dialogTexts()

    @Test
    fun aWrongCodePaysNothing_theInvoiceIsPaidByItsQrLink() {
        val bank = AppHarness.backend.bank()
        val payee = AccountsSteps.client(companyName = "ООО Поставщик")
        // nanoTime keeps the id unique within the shared bank.
        val qrId = "B2B" + System.nanoTime()
        B2bRoutes.point(bank, payee.company).mcc = "5045"
        B2bRoutes.point(bank, payee.company).qrCodes[qrId] = arrayOf("12000.00", "Оплата по счёту 17", "2000.00")
        val payer = AccountsSteps.client(roubles = "150000.00")
        val activity = AccountsSteps.signIn(payer)
        // The outbox size before paying lets the wait below tell the signing SMS from the login's.
        val sent = bank.outbox().size
        ProductSteps.open(activity, "https://b2b.cbrpay.ru/$qrId")
        AppHarness.until { ProductSteps.shown(activity) == VeldeVexByQrFragment::class.java && "ООО Поставщик" in shown(activity) }
        assertTrue("${ProductSteps.shown(activity)} ${shown(activity)}", "ООО Поставщик" in shown(activity))

        fill(activity, "taxAmount", "2000")
        assertTrue(shown(activity).toString(), shown(activity).none { it.startsWith("Error tax") })
        AppHarness.tap(activity, "nextStepButton")
        AppHarness.until { bank.outbox().size > sent && cells(ShadowDialog.getLatestDialog()?.window?.decorView) != null }
        val code = bank.lastSmsCode(payer.phone)!!
        // Each digit moves up by one and '9' wraps to '0', so every position differs: "4719"
        // becomes "5820".
        val wrong = code.map { if (it == '9') '0' else it + 1 }
        // A wrong code pays nothing: the sheet shakes its cells empty and takes the right one.
        wrong.forEach { cells(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.addDigit(it) }
        // Waits until the cells show none of the digits that are only in the wrong code, which
        // means the sheet emptied them.
        AppHarness.until { cells(ShadowDialog.getLatestDialog()?.window?.decorView)?.let { c -> AppHarness.texts(c).none { it in wrong.map(Char::toString) - code.map(Char::toString) } } == true }
        assertEquals(BigDecimal("150000.00"), payer.account.balance)
        // The dialog and its cells are looked up again for each digit.
        code.forEach { cells(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.addDigit(it) }
        AppHarness.until { "Text operation success" in shown(activity) }
        assertTrue(shown(activity).toString(), "Text operation success" in shown(activity))
        // 150000.00 minus the invoice's 12000.00 gives 138000.00, and the payee's balance rises by
        // the same 12000.00.
        assertEquals(BigDecimal("138000.00"), payer.account.balance)
        assertEquals(BigDecimal("162000.00"), payee.account.balance)
    }

    /** J064: a final status whose payment the bank can't give shows the request's error once its loader hides. */
    @Test
    fun aFinalStatusThatFailsToLoad_showsTheError() {
        // Sign-in comes first, so the presenter taken from the app's component below belongs to a
        // signed-in app.
        AccountsSteps.signIn(AccountsSteps.client())
        val presenter = SbpComponents.invoiceB2bFinalStatusPresenter()
        val screen = PaymentsSteps.screen(InvoiceB2bFinalStatusView::class.java)
        presenter.attachView(screen.view)
        presenter.loadTransactionDetails(TransactionsListItemDto.urls.mobileTransactionUrl("no-such-payment", Bank.WelreRa.bankCode))
        // said(name) is read as a list of each call's arguments; the wait ends once the last
        // setLoading call carried false.
        AppHarness.until { screen.said("setLoading").lastOrNull() == listOf(false) }
        assertEquals(listOf(false), screen.said("setLoading").last())
        assertEquals(1, screen.said("showError").size)
    }
}
