package welrera.ru.payments.telephone_payments.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.PaymentRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.payments.telephone_payments.R

/**
 * J042: the card account page of a company with SBP offers the phone top-up; on its form an amount above the bank's SBP
 * limit is refused; a phone, a chosen bank and an allowed amount show the fee the bank takes, which the approval repeats;
 * approving asks for the SMS code, which pays: the account's balance falls by the sum and the fee, and the dashboard and
 * the account page opened again show the new balance.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RallaRoFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun textView(root: View, text: String): TextView? =
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }

    private fun tapText(activity: android.app.Activity, text: String) {
        AppHarness.until { textView(AppHarness.root(activity), text) != null }
        var view: View = textView(AppHarness.root(activity), text) ?: error("no '$text' on the screen: " + AppHarness.texts(activity))
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        AppHarness.idle(1000)
    }

    /** The text of the view with that id name while it is shown, else "". */
    @Test
    fun phoneTopUp_overLimitRefused_feeShown() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val account = PaymentsSteps.cardAccount(seeded)
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.setPaymentLimit(bank, "B2C", 10.0, 100_000.0)
        PaymentRoutes.addParticipant(bank, "Речной банк", "River bank", "044525999", "b2c")
        PaymentRoutes.b2cFee(bank, 1.0)
        val activity = AccountsSteps.signIn(seeded)

        tapText(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "telephonePaymentView") != null }
        AppHarness.tap(activity, "telephonePaymentView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "phoneField") != null }
        AppHarness.type(activity, "phoneField", "9161234567")
        AppHarness.tap(activity, "participantView")
        tapText(activity, "Речной банк")
        AppHarness.until { AppHarness.shown(activity, "participantView") == "Речной банк" }

        AppHarness.type(activity, "amountField", "150000")
        AppHarness.until { AppHarness.shown(activity, "amountErrorView").contains("100000") }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.shown(activity, "amountErrorView").contains("100000"))

        AppHarness.type(activity, "amountField", "1500")
        AppHarness.until { AppHarness.shown(activity, "commissionView").contains("15.0") }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.shown(activity, "commissionView").contains("15.0"))
        assertTrue(AppHarness.shown(activity, "amountErrorView").isEmpty())

        AppHarness.tap(activity, "nextButton")
        AppHarness.until { AppHarness.shown(activity, "amountView").contains("15,00") }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.shown(activity, "amountView").contains("15,00") && AppHarness.shown(activity, "labelView") == "Речной банк")
        // The approval names the account paid from by its name and number's end, not by its id.
        assertTrue(AppHarness.shown(activity, "titleView"), AppHarness.shown(activity, "titleView").let { "Карточный" in it && account.number.takeLast(4) in it })

        // Approving asks for the SMS code the bank sent; the code pays: the account's balance falls by the sum and fee.
        AppHarness.tap(activity, "actionButton")
        fun sheet(fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): DialogFragment? =
            fm.findFragmentByTag("SMS_SIGN_DIALOG") as? DialogFragment ?: fm.fragments.firstNotNullOfOrNull { sheet(it.childFragmentManager) }
        fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }
        AppHarness.until { sheet()?.dialog?.window?.decorView?.let(::cells) != null }
        val code = bank.lastSmsCode(seeded.phone) ?: error("no SMS code")
        val codeCells = cells(sheet()!!.dialog!!.window!!.decorView) ?: error("no code cells")
        code.forEach { codeCells.addDigit(it) }
        AppHarness.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.telephone_payment_success), ShadowToast.getTextOfLatestToast())
        assertEquals("23485", account.balance.stripTrailingZeros().toPlainString())
        // The bank tells the app of the new balance (comet "MasterBalanceModified"): the dashboard's list shows it, and so
        // does the account page opened again.
        fun newBalanceShown() = AppHarness.texts(activity).any { it.endsWith("₽") && it.filter(Char::isDigit) == "23485" }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "telephonePaymentView") == null && newBalanceShown() }
        AppHarness.idle(1000)
        tapText(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "telephonePaymentView") != null && newBalanceShown() }
        assertTrue(AppHarness.texts(activity).toString(), newBalanceShown())
    }
}
