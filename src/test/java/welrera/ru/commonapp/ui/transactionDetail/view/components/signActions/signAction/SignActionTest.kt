package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.customView.SmsAndPinFields

/** J078: a payment waiting for its signature is signed from its details with the SMS code; a wrong code first is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignActionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }

    @Test
    fun j078_paymentInSigningIsSignedFromItsDetails_afterAWrongCode() {
        val seeded = HistorySteps.client()
        val payment = HistorySteps.operation(seeded, "Credit", "3000.00", "InSigning", counterparty = "ИП Связь", purpose = "Связь за май")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { AppHarness.texts(activity).contains("Связь за май") }
        ProductSteps.tapText(activity, "Связь за май")
        AppHarness.until { DetailSteps.texts(activity).contains("Оплатить") }

        var sign: View = findText(DetailSteps.top(activity), "Оплатить")!!
        while (!sign.isClickable && sign.parent is View) sign = sign.parent as View
        sign.performClick()
        AppHarness.idle()
        val tag = SignerBottomSheetFragment::class.java.name
        AppHarness.until { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        AppHarness.until { sheet.dialog?.window != null }
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        wrong.forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
        AppHarness.idle(300)
        val saved = TransactionRoutes.operation(AppHarness.backend.bank(), payment.id)
        assertEquals("InSigning", saved.status)

        code.forEach { cells(sheet.dialog!!.window!!.decorView)!!.addDigit(it) }
        AppHarness.until { saved.status == "Signed" && ProductSteps.shown(activity)?.javaClass?.simpleName == "SuccessPaymentFragment" }
        assertEquals("Signed", saved.status)
        assertEquals("SuccessPaymentFragment", ProductSteps.shown(activity)?.javaClass?.simpleName)
    }

    private fun findText(v: View, text: String): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }
}
