/*
 * Covers repaying part of a credit line's total debt from the repayment screen. openRepayment
 * follows the credit line's status details to "Общая задолженность" and waits for
 * MainRepayFragment with the account balance. The first test has an amount above the balance
 * refused. It then confirms a smaller one by typing the backend's last SMS code into the signer
 * sheet and checks the new debt, balance and return to CreditLineFragment. The second test replays
 * the Moxy delegate's detach and attach and checks that no second repayment request reaches the
 * outbox.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import android.view.View
import androidx.fragment.app.DialogFragment
import backend.CreditLineRoutes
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
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import java.math.BigDecimal

/** J095: part of the credit line's debt repaid from the account, confirmed by the SMS code; an amount over the account's balance is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainRepayFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** Signs in and opens the total debt's repayment screen from the credit line, once its balance shows. */
    private fun openRepayment(seeded: AccountsSteps.Seeded): welrera.ru.commonapp.ui.main.MainActivity {
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "кредитный лимит" in ProductSteps.texts(activity, "status_details") }
        AppHarness.tap(activity, "status_details")
        AppHarness.until { "Общая задолженность" in ProductSteps.texts(activity, "thirdList") }
        ProductSteps.tapText(activity, "Общая задолженность")
        AppHarness.until { ProductSteps.shown(activity) == MainRepayFragment::class.java && ProductSteps.texts(activity, "accountBalance").isNotEmpty() }
        return activity
    }

    @Test
    fun totalDebt_overTheBalanceIsRefused_partRepaidWithTheSmsCode() {
        val seeded = AccountsSteps.client()
        // The seeded line has a 500000 limit, an 18.5 rate and a 120000 debt.
        val line = CreditLineRoutes.addCreditLine(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 18.5, "Issued", BigDecimal("120000"))
        val activity = openRepayment(seeded)
        val balance = ProductSteps.texts(activity, "accountBalance")
        // The account starts at 150 000, so the 200000 typed next exceeds it.
        assertTrue(balance.toString(), balance.first().startsWith("150 000"))

        AppHarness.type(activity, "paymentAmountEditText", "200000")
        AppHarness.tap(activity, "actionButton")
        AppHarness.until { "На счёте недостаточно средств" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "На счёте недостаточно средств" in AppHarness.texts(activity))

        AppHarness.type(activity, "paymentAmountEditText", "20000")
        AppHarness.tap(activity, "actionButton")
        val repay = ProductSteps.screen(activity)!!
        // The signer sheet is added to the repayment fragment's child manager, tagged with its
        // class name.
        AppHarness.until { repay.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) != null }
        val sheet = repay.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as DialogFragment
        // Finds the first SmsAndPinFields anywhere in the sheet's window.
        fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }
        // Takes the code the backend last sent to the seeded phone and feeds it digit by digit, as
        // typing would.
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        code.forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
        // The debt falls from 120000 to 100000 after the 20000 repayment; compareTo is used
        // because BigDecimal equals also compares scale.
        AppHarness.until { line.debt.compareTo(BigDecimal("100000")) == 0 && ProductSteps.shown(activity) == CreditLineFragment::class.java }

        assertEquals(0, BigDecimal("100000").compareTo(line.debt))
        // The account pays the 20000 repaid, 150000 − 20000 = 130000.
        assertEquals(0, BigDecimal("130000").compareTo(seeded.account.balance))
        assertEquals(CreditLineFragment::class.java, ProductSteps.shown(activity))
    }

    /** The pay step runs once: the screen's view made again (as after a rotation) does not send the repayment request again. */
    @Test
    fun payStep_notSentAgainWhenTheViewIsMadeAgain() {
        val seeded = AccountsSteps.client()
        CreditLineRoutes.addCreditLine(AppHarness.backend.bank(), seeded.company, BigDecimal("500000"), 18.5, "Issued", BigDecimal("120000"))
        val activity = openRepayment(seeded)

        AppHarness.type(activity, "paymentAmountEditText", "20000")
        AppHarness.tap(activity, "actionButton")
        val repay = ProductSteps.screen(activity) as MainRepayFragment
        AppHarness.until { repay.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) != null }
        // A lambda, so each call recounts the repayment requests in the outbox.
        val requests = { AppHarness.backend.bank().outbox().count { it.purpose == "CreditLineRepayment" } }
        val sent = requests()

        // What Moxy does when the fragment's view is destroyed and made again: the view state is replayed to it.
        repay.mvpDelegate.onDetach()
        repay.mvpDelegate.onDestroyView()
        repay.mvpDelegate.onAttach()
        // Waits up to 3 seconds for a repeated request to appear; the assertion after it requires
        // the count to be unchanged.
        AppHarness.until(ms = 3_000) { requests() > sent }

        assertEquals(sent, requests())
    }
}
