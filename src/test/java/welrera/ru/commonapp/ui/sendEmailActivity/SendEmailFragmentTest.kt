/*
 * Seeds one executed credit operation with a counterparty and a purpose, opens it from the history
 * list and picks the notify-recipient action in its details. The test first checks that the
 * details dialog is gone and that the e-mail form is the shown fragment. Submitting with only an
 * address must show the empty-message error and store no notice. Once a message is typed,
 * submitting must store exactly one notice on the payment and leave the form.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J079 (J076's e-mail): from a payment's details (the sheet closes), its recipient is told of it by e-mail; a text is asked for first. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SendEmailFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun j079_recipientIsNotifiedByE_mail_afterTheMissingTextIsAskedFor() {
        val seeded = HistorySteps.client()
        // The operation's notices list is the backend's record of what was sent; it must stay
        // empty after the first submit and hold one entry after the second.
        val payment = HistorySteps.operation(seeded, "Credit", "5000.00", "Executed", counterparty = "ООО Поставщик", purpose = "Оплата по счёту 17")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Оплата по счёту 17" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Оплата по счёту 17")

        DetailSteps.tapAction(activity, "Notify recipient")
        // The details sheet closes, and its loader with it, so the form under it is what the user sees.
        AppHarness.until { ProductSteps.shown(activity) == SendEmailFragment::class.java && ShadowDialog.getLatestDialog()?.isShowing != true }
        // An extra 1.5 s idle after the wait lets any dialog that would reappear do so before the
        // assert that follows.
        AppHarness.idle(1500)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        AppHarness.type(activity, "emailTextInputEditText", "director@postavshik.ru")
        AppHarness.tap(activity, "submitButton")
        // The empty-message error is read from the layout named passwordLayout and compared with
        // the string behind emptyMessageError.
        assertEquals(activity.getString(app.resources.ResourceIds.emptyMessageError),
            (AppHarness.view(activity, "passwordLayout") as TextInputLayout).error?.toString())
        assertEquals(0, payment.notices.size)

        AppHarness.type(activity, "messageInputEditText", "Оплатили счёт 17")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { payment.notices.isNotEmpty() && ProductSteps.shown(activity) != SendEmailFragment::class.java }
        // The single notice holds the address, the message and a third value that is empty here.
        assertEquals(listOf("director@postavshik.ru", "Оплатили счёт 17", ""), payment.notices.single().toList())
    }
}
