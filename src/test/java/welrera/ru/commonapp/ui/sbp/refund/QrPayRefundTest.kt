/*
 * Exercises refunds of a QR payment that is received on the seeded account and opened from its
 * dashboard row and detail sheet. Each refund follows one path. The refund button in the SBP
 * details opens the refund screen. An optional toggle and amount make it a part. The primary
 * button adds a signer sheet to the screen's child fragments, and the last SMS code typed into
 * that sheet's cells completes the refund. Two recursive helpers find the refund button and the
 * code cells depth first.
 */
package welrera.ru.commonapp.ui.sbp.refund

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import backend.QrPayRoutes
import backend.SbpRoutes
import backend.TransactionRoutes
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
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailSbpTransactionView
import java.math.BigDecimal

/** J061: a QR payment's details open its refund; a part larger than the payment is refused, a smaller one refunded after the SMS code and listed in the details. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QrPayRefundTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** The SBP details' own refund button, shown for a company connected to SBP. */
    private fun refund(v: View?): View? = (v as? DetailSbpTransactionView)?.let { AppHarness.find(it, "action_button") }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { refund(g.getChildAt(it)) } }

    /**
     * Depth-first search for the first SmsAndPinFields in the tree, or null when there is none.
     */
    private fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    @Test
    fun partOfAQrPaymentIsRefundedFromItsDetails() {
        // The account starts at 500.00 and then receives the 1000.00 payment, so refunds are
        // checked against a balance of 1500.00.
        val seeded = AccountsSteps.client(roubles = "500.00")
        val payment = QrPayRoutes.receivePayment(AppHarness.backend, seeded.account, "Анна Сидорова", BigDecimal("1000.00"))
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Оплата по QR-коду" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        AppHarness.until { refund(DetailSteps.sheet(activity)) != null }
        refund(DetailSteps.sheet(activity))!!.performClick()
        AppHarness.until { ProductSteps.shown(activity) == QRPayRefundFragment::class.java && "Анна Сидорова" in AppHarness.texts(activity) }
        assertEquals(QRPayRefundFragment::class.java, ProductSteps.shown(activity))

        // The toggle is tapped only when a part is refunded. The third test skips it to refund the
        // rest.
        AppHarness.tap(activity, "toggle")
        // 1200 exceeds the 1000.00 payment, so the warning shows and the primary button stays
        // disabled.
        AppHarness.type(activity, "amount", "1200")
        AppHarness.until { "Sbp refund exceeded payment" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Sbp refund exceeded payment" in AppHarness.texts(activity))
        assertEquals(false, AppHarness.view(activity, "primaryButton").isEnabled)

        // 250,50 uses a comma as the decimal separator and is below the payment, so the button
        // becomes enabled.
        AppHarness.type(activity, "amount", "250,50")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "primaryButton")?.isEnabled == true }
        AppHarness.tap(activity, "primaryButton")
        // The refund screen is kept because the signer sheet is added to its child fragment
        // manager, tagged with the sheet's class name.
        val refund = ProductSteps.screen(activity)!!
        AppHarness.until { refund.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) != null }
        val sheet = refund.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as DialogFragment
        // Each digit of the last SMS code sent to the client's phone goes into the code cells
        // inside the sheet dialog's own decor view.
        AppHarness.backend.bank().lastSmsCode(seeded.phone)!!.forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
        AppHarness.until { ProductSteps.texts(activity, "titleText").any { it.startsWith("Sbp refund partial sum hint: 250,50") } }

        assertTrue(ProductSteps.texts(activity, "titleText").toString(),
            ProductSteps.texts(activity, "titleText").any { it.startsWith("Sbp refund partial sum hint: 250,50") })
        // Worked numbers: 1000.00 minus 250.50 leaves 749.50 still refundable, and 1500.00 minus
        // 250.50 leaves 1249.50 on the account.
        assertEquals(BigDecimal("749.50"), payment.available())
        assertEquals(BigDecimal("1249.50"), seeded.account.balance)

        // Back on the dashboard, the payment's details list the executed refund.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until { ProductSteps.screen(activity) !is QRPayRefundFragment && "Оплата по QR-коду" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        // Gives the plain text of the sheet's messageText, or an empty string when the sheet or
        // the view is missing, so the checks never meet null.
        fun refundLine() = DetailSteps.sheet(activity)?.let { AppHarness.find(it, "messageText") as? android.widget.TextView }
            ?.text?.let { ProductSteps.plain(it.toString()) }.orEmpty()
        AppHarness.until { "250,50 ₽" in refundLine() }
        assertTrue(refundLine(), refundLine().startsWith("Executed refund line: ") && refundLine().endsWith("250,50 ₽"))
    }

    /** J061: a refund in a status other than New or Executed leaves the payment's details open, listed as neither. */
    @Test
    fun aRefundInAnotherStatusIsListedAsNeither() {
        val seeded = AccountsSteps.client(roubles = "500.00")
        val payment = QrPayRoutes.receivePayment(AppHarness.backend, seeded.account, "Анна Сидорова", BigDecimal("1000.00"))
        val bank = AppHarness.backend.bank()
        // A Rejected credit of 100.00 is attached as the payment's refund before sign-in, so the
        // details load with it.
        TransactionRoutes.operation(bank, payment.id).refunds.add(TransactionRoutes.addOperation(bank, seeded.account,
            "Credit", BigDecimal("100.00"), "Rejected", "Анна Сидорова", "Возврат оплаты по QR-коду"))
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Оплата по QR-коду" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        fun sbp(v: View?): View? = v as? DetailSbpTransactionView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { sbp(g.getChildAt(it)) } }
        AppHarness.until { sbp(DetailSteps.sheet(activity)) != null }

        val details = sbp(DetailSteps.sheet(activity))
        assertTrue("the payment's details open", details != null)
        // Both lookups must give null: the details hold neither a headerLayout nor a footerLayout.
        assertEquals(listOf(null, null), listOf("headerLayout", "footerLayout").map { AppHarness.find(details!!, it) })
    }

    /** J061/J075: a partly refunded QR payment still offers Refund; once the rest is refunded its details offer none. */
    @Test
    fun aFullyRefundedQrPaymentOffersNoRefund() {
        val seeded = AccountsSteps.client(roubles = "500.00")
        val payment = QrPayRoutes.receivePayment(AppHarness.backend, seeded.account, "Борис Ким", BigDecimal("1000.00"))
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        val activity = AccountsSteps.signIn(seeded)
        // Reopens the payment's details once the refund screen has gone. It waits until some sheet
        // text ends with the given sum, then idles further before the refund button is checked.
        fun details(sum: String) {
            AppHarness.until { ProductSteps.screen(activity) !is QRPayRefundFragment && "Оплата по QR-коду" in AppHarness.texts(activity) }
            ProductSteps.tapText(activity, "Оплата по QR-коду")
            AppHarness.until { DetailSteps.sheet(activity)?.let { AppHarness.texts(it).any { t -> ProductSteps.plain(t).endsWith(sum) } } == true }
            AppHarness.idle(1000)
        }
        // Runs one refund. A null part skips the toggle, so the remaining sum is refunded.
        // Otherwise the part is typed. After signing with the SMS code, back leaves the result
        // screen.
        fun refundWith(part: String?) {
            refund(DetailSteps.sheet(activity))!!.performClick()
            AppHarness.until { ProductSteps.shown(activity) == QRPayRefundFragment::class.java && "Борис Ким" in AppHarness.texts(activity) }
            if (part != null) {
                AppHarness.tap(activity, "toggle")
                AppHarness.type(activity, "amount", part)
            }
            AppHarness.until { AppHarness.find(AppHarness.root(activity), "primaryButton")?.isEnabled == true }
            AppHarness.tap(activity, "primaryButton")
            val screen = ProductSteps.screen(activity)!!
            AppHarness.until { screen.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) != null }
            val sheet = screen.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as DialogFragment
            AppHarness.backend.bank().lastSmsCode(seeded.phone)!!.forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
            // The result title is matched by prefix only, because the sum differs between calls.
            AppHarness.until { ProductSteps.texts(activity, "titleText").any { it.startsWith("Sbp refund partial sum hint: ") } }
            @Suppress("DEPRECATION") activity.onBackPressed()
        }

        AppHarness.until { "Оплата по QR-коду" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        AppHarness.until { refund(DetailSteps.sheet(activity)) != null }
        // Refunding 400 of 1000.00 leaves 600.00, so the details must still offer a refund.
        refundWith("400")
        details("400,00 ₽")
        assertTrue("a partly refunded payment offers Refund", refund(DetailSteps.sheet(activity)) != null)

        refundWith(null)
        // Available reaching zero shows the remaining 600.00 was refunded in full, and the details
        // then end with that sum.
        AppHarness.until { payment.available().signum() == 0 }
        details("600,00 ₽")
        assertEquals(null, refund(DetailSteps.sheet(activity)))
    }
}
