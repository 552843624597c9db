/*
 * Signs a payment through the UI. The test seeds one Credit operation in InSigning, opens it from
 * the list and taps "Оплатить". It then feeds the SMS code the backend recorded for the client's
 * phone into the signer sheet digit by digit. Finally it waits for SuccessPaymentFragment to show
 * the counterparty and checks the amount.
 */
package welrera.ru.commonapp.ui.newPayment.success

import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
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
import support.HistorySteps
import support.ProductSteps
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment

/** J035: a payment signed from its details opens the success screen with the amount and the recipient the bank gives back. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SuccessPaymentFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun signedPayment_showsItsSuccessScreen() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Credit", "3200.40", "InSigning", counterparty = "ООО Клевер", purpose = "Оплата по счёту 31")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 31" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 31")
        DetailSteps.tapAction(activity, "Оплатить")
        // The signer sheet is looked up by its class-name tag on every call. The result is null
        // until the sheet's dialog holds the signerFields view, so it can be polled.
        fun cells() = (activity.supportFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? DialogFragment)
            ?.dialog?.window?.decorView?.let { AppHarness.find(it, "signerFields") } as? SmsAndPinFields
        AppHarness.until { cells() != null }
        // The !! fails the test if no code was sent. Each character goes in through addDigit, as
        // typing would.
        AppHarness.backend.bank().lastSmsCode(seeded.phone)!!.forEach { cells()!!.addDigit(it) }

        // Both conditions are awaited so the assertions below run only once the success screen
        // shows the counterparty.
        AppHarness.until { ProductSteps.shown(activity) == SuccessPaymentFragment::class.java && AppHarness.texts(activity).any { "ООО Клевер" in it } }
        assertEquals(SuccessPaymentFragment::class.java, ProductSteps.shown(activity))
        val texts = AppHarness.texts(activity)
        // The seeded "3200.40" is looked for as "3200,40" in the compact texts.
        assertTrue(texts.toString(), texts.any { "ООО Клевер" in it } && texts.map(AccountsSteps::compact).any { "3200,40" in it })
    }
}
