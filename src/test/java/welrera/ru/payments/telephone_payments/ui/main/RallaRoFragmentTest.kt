package welrera.ru.payments.telephone_payments.ui.main

import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.PaymentRoutes
import backend.SbpRoutes
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import java.math.BigDecimal

/**
 * J042: a phone top-up by SBP from the payments menu: an amount above the bank's limit is refused, and the fee the
 * bank charges is computed from the amount.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RallaRoFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private fun text(activity: android.app.Activity, id: String) =
        AppHarness.find(AppHarness.root(activity), id)?.let { (it as TextView).text.toString() }

    private fun tapText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            generateSequence<View>(root) { it.parent as? View }.first { it.isClickable }.performClick()
            return true
        }
        return root is ViewGroup && (0 until root.childCount).any { tapText(root.getChildAt(it), text) }
    }

    @Test
    fun phoneTopUp_overLimitRefused_feeComputed() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992420001", "Secret-123", "Ivan", "Petrov")
        val company = bank.addCompany(client, "Romashka", "7701234567")
        bank.addAccount(company, "RUR", BigDecimal("150000.00"), "CheckingAccount").rkoType = "RKO_FL_CARD"
        SbpRoutes.connection(AppHarness.backend, company).connected = true
        SbpRoutes.setPaymentLimit(bank, "B2C", 10.0, 100_000.0)
        PaymentRoutes.addParticipant(bank, "Речной банк", "River bank", "044525999", "b2c")
        PaymentRoutes.b2cFee(bank, 1.0)
        val activity = SignIn.signIn("9992420001", "Secret-123")

        // The refill link opens the payments menu once the dashboard's accounts page is shown again.
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("examplebank://refill")))
        AppHarness.tap(activity, "profileImage")
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "menuItemSeventeen") != null }
        AppHarness.tap(activity, "menuItemSeventeen")
        AppHarness.until { !text(activity, "accountView").isNullOrEmpty() }

        AppHarness.type(activity, "phoneField", "9161234567")
        AppHarness.tap(activity, "participantView")
        AppHarness.until { tapText(AppHarness.root(activity), "Речной банк") }
        AppHarness.until { text(activity, "participantView") == "Речной банк" }

        AppHarness.type(activity, "amountField", "150000")
        AppHarness.until { text(activity, "amountErrorView") == "Amount is above the limit of 100000.0" }
        assertEquals("Amount is above the limit of 100000.0", text(activity, "amountErrorView"))

        AppHarness.type(activity, "amountField", "1500")
        AppHarness.until { text(activity, "commissionView") == "Commission amount: 15.0" }
        assertEquals(null, text(activity, "amountErrorView"))
        assertEquals("Commission amount: 15.0", text(activity, "commissionView"))
    }
}
