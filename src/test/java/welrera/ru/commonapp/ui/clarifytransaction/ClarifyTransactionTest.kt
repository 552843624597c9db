package welrera.ru.commonapp.ui.clarifytransaction

import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps

/** J080: the bank asks for the payee's account; sending the details unchanged is refused, the account given is sent. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ClarifyTransactionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun j080_unchangedDetailsAreRefused_thenThePayeesAccountIsSent() {
        val seeded = HistorySteps.client()
        val payment = HistorySteps.operation(seeded, "Credit", "900.00", "Executed", counterparty = "ООО Клар", purpose = "Услуги связи")
        payment.clarifyCode = "01"
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Услуги связи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Услуги связи")
        DetailSteps.tapAction(activity, "Clarify transaction text")
        AppHarness.until { ProductSteps.shown(activity) is ClarifyTransactionFragment && "ООО Клар" in AppHarness.texts(activity) }

        // Sent as the bank has it: nothing was clarified.
        AppHarness.tap(activity, "wizardButton")
        AppHarness.until { "Same fields error message" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), "Same fields error message" in DetailSteps.texts(activity))
        ShadowDialog.getLatestDialog().onBackPressed()
        AppHarness.idle()

        // The account field opens its step in the picker; Back closes the picker with the account taken.
        AppHarness.tap(activity, "firstInput")
        AppHarness.until { "3 / 3" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "3 / 3" in AppHarness.texts(activity))
        AppHarness.type(activity, "wiz_et_input", "40702810900000000001")
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "pickerContainer") == null }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "pickerContainer") == null)
        assertEquals(listOf("40702810900000000001"), ProductSteps.texts(activity, "firstInput"))
        assertEquals(listOf("ООО Клар"), ProductSteps.texts(activity, "thirdInput"))

        AppHarness.tap(activity, "wizardButton")
        AppHarness.until { payment.clarifyCode == null && "Finish dialog title" in DetailSteps.texts(activity) }
        assertEquals("40702810900000000001", TransactionRoutes.operation(AppHarness.backend.bank(), payment.id).counterpartyAccount)
        assertTrue(DetailSteps.texts(activity).toString(), "Finish dialog title" in DetailSteps.texts(activity))
    }
}
