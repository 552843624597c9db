package welrera.ru.commonapp.ui.sbp.refund

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import backend.QrPayRoutes
import backend.SbpRoutes
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.math.BigDecimal

/** J061: a company refunds part of an SBP QR payment from the payment's details, confirmed by an SMS code. */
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

    private fun cells(root: View): SmsAndPinFields? = root as? SmsAndPinFields
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    @Test
    fun j061_partOfAQrPaymentRefundedByCode_aSumOverThePaymentRefused() {
        val seeded = AccountsSteps.client(companyName = "ООО Кофейня у дома", roubles = "500.00")
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        val payment = QrPayRoutes.receivePayment(AppHarness.backend, seeded.account, "Покупатель П.", BigDecimal("1000.00"))
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { "Оплата по QR-коду" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по QR-коду")
        AppHarness.until { AppHarness.find(DetailSteps.top(activity), "actionButton") != null }
        DetailSteps.view(activity, "actionButton").performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "toggle") != null }

        (AppHarness.view(activity, "toggle") as CompoundButton).isChecked = true
        AppHarness.type(activity, "amount", "1200")
        val amount = AppHarness.view(activity, "amountLayout") as TextInputLayout
        assertEquals("Sbp refund exceeded payment", amount.error.toString())
        AppHarness.type(activity, "amount", "250")
        assertEquals(null, amount.error)
        AppHarness.tap(activity, "primaryButton")
        AppHarness.until { ShadowDialog.getLatestDialog()?.let { cells(it.window!!.decorView) } != null }
        AppHarness.backend.bank().lastSmsCode(seeded.phone)!!.forEach { cells(ShadowDialog.getLatestDialog().window!!.decorView)!!.addDigit(it) }
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "successLayout") != null }

        assertEquals(true, (AppHarness.view(activity, "titleText") as TextView).text.contains("250"))
        assertEquals(BigDecimal("750.00"), payment.available())
    }
}
