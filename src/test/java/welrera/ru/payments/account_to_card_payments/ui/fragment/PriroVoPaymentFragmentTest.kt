/*
 * Signs in a seeded client who has a card account and the PayoutAccount2Card feature, with the
 * backend's payout fee set to 1.0. The test then walks the payments menu into the card payout
 * form. An amount of 200000 must show a 2000 fee and be refused with the limit message. After that
 * dialog is dismissed, 1500 must show a 15 fee. Typing the bank's last SMS code into the
 * confirmation sheet's cells must then bring the seeded account to 148485.00.
 */
package welrera.ru.payments.account_to_card_payments.ui.fragment

import android.view.View
import android.view.ViewGroup
import backend.PayoutRoutes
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
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.math.BigDecimal

/**
 * J041: for a company with payouts to cards the payments menu offers "На карту"; the payout form shows the bank's fee;
 * an amount over the tariff's monthly limit is refused with the bank's message; a smaller one, confirmed with the SMS
 * code, leaves the account with the fee.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PriroVoPaymentFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search for the first SmsAndPinFields in a tree. It is tried on the latest
     * dialog's decor view and returns null until the confirmation sheet holds the cells.
     */
    private fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    @Test
    fun payoutToCard_overLimitRefused_paidWithSmsCode() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val card = PaymentsSteps.cardAccount(seeded)
        seeded.client.features.add("PayoutAccount2Card")
        // The fees checked below are one hundredth of the amount: 200000 gives 2000, and 1500
        // gives 15.
        PayoutRoutes.fee(bank, 1.0)
        val activity = AccountsSteps.signIn(seeded)

        PaymentsSteps.openPayments(activity)
        AppHarness.until { "На карту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "На карту")
        // Typing starts only once the account list has at least one child; a missing view counts
        // as zero.
        AppHarness.until { (AppHarness.find(AppHarness.root(activity), "bank_account_recycler_view") as? ViewGroup)?.childCount ?: 0 > 0 }
        AppHarness.type(activity, "card_number_edit_text", "4111111111111111")
        AppHarness.type(activity, "comment_edit_text", "Возврат подотчётных сумм")
        AppHarness.type(activity, "amount_edit_text", "200000")
        AppHarness.until { AccountsSteps.compact(AppHarness.shown(activity, "commission_value")).contains("2000") }
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "send_payment_button")?.isEnabled == true }
        AppHarness.tap(activity, "send_payment_button")
        // The dialog texts are compared in compact form, which is why the expected message has no
        // spaces.
        AppHarness.until { "Thetariff'smonthlylimitisexceeded." in AccountsSteps.dialogTexts() }
        assertTrue(AccountsSteps.dialogTexts().toString(), "Thetariff'smonthlylimitisexceeded." in AccountsSteps.dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()

        AppHarness.type(activity, "amount_edit_text", "1500")
        AppHarness.until { AccountsSteps.compact(AppHarness.shown(activity, "commission_value")).contains("15") }
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "send_payment_button")?.isEnabled == true }
        AppHarness.tap(activity, "send_payment_button")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::cells) != null && bank.lastSmsCode(seeded.phone) != null }
        // Each digit of the code the bank last issued for the client's phone is added in order.
        // The cells are searched again in the latest dialog for every digit.
        bank.lastSmsCode(seeded.phone)!!.forEach { cells(ShadowDialog.getLatestDialog().window!!.decorView)!!.addDigit(it) }
        // 148485.00 equals 150000.00 less the 1500 paid and its 15 fee.
        AppHarness.until { seeded.account.balance.compareTo(BigDecimal("148485.00")) == 0 }
        assertEquals(0, seeded.account.balance.compareTo(BigDecimal("148485.00")))
    }
}
