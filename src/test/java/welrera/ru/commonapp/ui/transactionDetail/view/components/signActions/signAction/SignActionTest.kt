package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import support.SignIn
import welrera.ru.commonapp.customView.ItemFieldView
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment

/** J078: a payment waiting for its signature is signed from its details with the SMS code the bank sent, after a wrong one. */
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

    @Test
    fun j078_paymentIsSignedWithTheSmsCode() {
        val seeded = HistorySteps.client()
        val payment = HistorySteps.operation(seeded, "Credit", "4500.50", "InSigning", counterparty = "ООО Поставщик", purpose = "Оплата по счёту 21")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 21" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 21")
        DetailSteps.tapAction(activity, "Оплатить")

        fun cells() = (activity.supportFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? DialogFragment)
            ?.dialog?.window?.decorView?.let { AppHarness.find(it, "signerFields") } as? SmsAndPinFields
        AppHarness.until { cells() != null }
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        // A wrong code, typed on the sheet's keypad, is refused: the payment stays unsigned and the cells clear for another try.
        SignIn.tapKeys(cells()!!.rootView, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        fun lastCell() = AppHarness.find(cells()!!, "signer_field_5") as ItemFieldView
        AppHarness.until { (cells()?.let { AppHarness.find(it, "signer_field_5") } as? ItemFieldView)?.isSymbolSet == false }
        assertFalse(lastCell().isSymbolSet)
        assertEquals("InSigning", payment.status)
        code.forEach { cells()!!.addDigit(it) }
        // Signed, the payment no longer offers to be paid (the details close or drop the button).
        AppHarness.until { payment.status == "Signed" && DetailSteps.sheet(activity)?.let { "Оплатить" in AppHarness.texts(it) } != true }
        assertEquals("Signed", payment.status)
        assertFalse(DetailSteps.sheet(activity)?.let { "Оплатить" in AppHarness.texts(it) } == true)
    }

    /** J078: a signed payment's details offer to send it to the bank (the button says so), which takes it (its status becomes SendToBank) and the details close. */
    @Test
    fun j078_signedPaymentIsSentToTheBank() {
        val seeded = HistorySteps.client()
        val payment = HistorySteps.operation(seeded, "Credit", "4500.50", "Signed", counterparty = "ООО Поставщик", purpose = "Оплата по счёту 21")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 21" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 21")
        // The button shows below the details, which scroll above it (they don't push it off the sheet).
        fun panel() = DetailSteps.sheet(activity)?.let { AppHarness.find(it, "signActionsView") }
        AppHarness.until { (panel()?.height ?: 0) > 0 }
        assertTrue((panel()?.height ?: 0) > 0)
        DetailSteps.tapAction(activity, "Отправить в банк")
        AppHarness.until { payment.status == "SendToBank" }
        assertEquals("SendToBank", payment.status)
        // Sent, the details close (as after a cancel): the sheet no longer offers the button.
        AppHarness.until { DetailSteps.sheet(activity) == null }
        assertEquals(null, DetailSteps.sheet(activity))
    }
}
