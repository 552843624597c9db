package welrera.ru.commonapp.ui.bankServices.deposit

import android.view.View
import android.view.ViewGroup
import backend.DepositRoutes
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
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.math.BigDecimal

/** J098: open a deposit from the link: an amount under the minimum is refused, the deposit opens with the SMS code. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DepositFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun depositLink_anAmountUnderTheMinimumIsRefused_theDepositOpensWithTheSmsCode() {
        val seeded = AccountsSteps.client(roubles = "300000.00")
        DepositRoutes.addDepositKind(AppHarness.backend.bank(), 3, 12.5, "RUR", 100000)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://deposit")
        AppHarness.until(step = 100) { ProductSteps.texts(activity, "accountName").isNotEmpty() }

        AppHarness.type(activity, "amountEditText", "50000")
        // The expected error is minAmountError filled with "100000" and an empty second argument,
        // passed through plain; startsWith allows more text after it.
        val refused = ProductSteps.plain(activity.getString(R.string.minAmountError, "100000", ""))
        AppHarness.until(step = 100) { ProductSteps.texts(activity, "inputLayout").any { it.startsWith(refused) } }
        assertTrue(ProductSteps.texts(activity, "inputLayout").toString(), ProductSteps.texts(activity, "inputLayout").any { it.startsWith(refused) })

        AppHarness.type(activity, "amountEditText", "200000")
        // 200000 at 12.5 % for 3 months earns 200000 × 0.125 × 3 / 12 = 6250, so the result reads
        // "206 250 ₽" and the interest reads "6 250 ₽".
        AppHarness.until(step = 100) { ProductSteps.texts(activity, "resultAmountTextView") == listOf("206 250 ₽") }
        assertEquals(listOf(activity.getString(R.string.receivePercent, "6 250 ₽")), ProductSteps.texts(activity, "receivePercentTextView"))

        AppHarness.tap(activity, "submitButton")
        fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }
        // The cells are searched for in the whole view tree, each digit of the recorded code going
        // to addDigit in turn.
        AppHarness.until(step = 100) { cells(AppHarness.root(activity)) != null }
        AppHarness.backend.bank().lastSmsCode(seeded.phone)!!.forEach { cells(AppHarness.root(activity))!!.addDigit(it) }
        // The message is formatted with "|" as its first argument and cut there, which leaves the
        // fixed text that comes before the amount.
        val opened = activity.getString(R.string.deposit_opened_message, "|", "").substringBefore("|")
        AppHarness.until(step = 100) { AppHarness.texts(activity).any { it.startsWith(opened) } }

        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).map(ProductSteps::plain).any { it.startsWith(opened) && "206 250" in it })
        // 300000.00 minus the 200000 deposited leaves 100000; compareTo ignores the difference in
        // scale, which equals would not.
        assertEquals(0, BigDecimal("100000").compareTo(seeded.account.balance))
    }

    /** J096/J098: the services screen's deposit tile shows the bank's best rate and opens the deposit form. */
    @Test
    fun servicesDepositTile_showsTheBestRate_andOpensTheDepositForm() {
        val seeded = AccountsSteps.client(roubles = "300000.00")
        DepositRoutes.addDepositKind(AppHarness.backend.bank(), 3, 12.5, "RUR", 100000)
        DepositRoutes.addDepositKind(AppHarness.backend.bank(), 6, 13.0, "RUR", 100000)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        // 13.0 is the higher of the two seeded rates, so the tile must show that rate and not the
        // first kind's 12.5.
        val best = activity.getString(R.string.available_percent, 13.0)
        AppHarness.until(step = 100) { AppHarness.shown(activity, "newPercent") == best }

        AppHarness.tap(activity, "serviceThree")
        AppHarness.until(step = 100) { ProductSteps.shown(activity) == DepositFragment::class.java && ProductSteps.texts(activity, "accountName").isNotEmpty() }
        assertEquals(DepositFragment::class.java, ProductSteps.shown(activity))
    }
}
