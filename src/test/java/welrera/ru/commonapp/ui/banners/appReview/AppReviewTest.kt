/*
 * Drives the rate-the-app card on the signed-in dashboard under Robolectric with a paused looper,
 * so the app moves forward only when the test idles or polls through AppHarness.until. One test
 * follows the like path: the rating sheet's rate button must start a view intent for the app's
 * store page, and the card must then leave the view tree. The other follows the dislike path: the
 * feedback sheet must keep send disabled for empty text and end with a thank-you that names the
 * client. The backend starts once per class, the app is ended after each test, and each test signs
 * in a freshly seeded client.
 */
package welrera.ru.commonapp.ui.banners.appReview

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness

/**
 * J015: the rate-the-app card's like opens the rating sheet, whose "rate" opens the app's store page; the card then folds
 * away. Its dislike opens the feedback sheet, which sends no empty text and thanks the client by name for a review.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppReviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Taps the card's second button and waits until Robolectric's latest dialog is showing, so the
     * caller never gets an older dialog or one not yet on screen.
     */
    private fun openSheet(activity: android.app.Activity): android.app.Dialog {
        AppHarness.tap(activity, "relativeButtonsSecond")
        AppHarness.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun rateTheApp_likeThenRate_opensTheStorePage() {
        val activity = AccountsSteps.signIn(AccountsSteps.client(firstName = "Олег"))
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "relativeButtonsSecond") != null }

        val sheet = openSheet(activity)
        AppHarness.find(sheet.window!!.decorView, "rateButton")!!.performClick()
        AppHarness.idle(300)
        // nextStartedActivity pops the oldest intent the activity started and the test has not yet
        // read, so the store intent must be the first start after sign-in. An earlier start would
        // make the action and URI checks fail.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=" + activity.packageName, started.data.toString())
        assertFalse(sheet.isShowing)
        // The card folds away asynchronously after the sheet closes, so the test waits for the
        // button to drop out of the view tree before asserting that it is gone.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "relativeButtonsSecond") == null }
        assertEquals(null, AppHarness.find(AppHarness.root(activity), "relativeButtonsSecond"))
    }

    @Test
    fun rateTheApp_dislike_feedbackSentThanksTheClient() {
        val activity = AccountsSteps.signIn(AccountsSteps.client(firstName = "Олег"))
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "relativeButtonsFirst") != null }

        AppHarness.tap(activity, "relativeButtonsFirst")
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.find(it, "actionInput") } != null }
        val sheet = ShadowDialog.getLatestDialog()
        val input = AppHarness.find(sheet.window!!.decorView, "actionInput") as android.widget.EditText
        val send = AppHarness.find(sheet.window!!.decorView, "actionButton")!!
        // Typing one letter and then clearing it checks that send turns disabled again once text
        // is removed, not only that it starts disabled.
        input.setText("Н")
        input.setText("")
        assertFalse(send.isEnabled)

        input.setText("Не нашёл выписку за квартал")
        send.performClick()
        // Both conditions are polled together because the sheet closes and the thank-you text
        // appears on separate looper turns. The expected text carries the first name the client
        // was seeded with.
        AppHarness.until { !sheet.isShowing && "Спасибо за ваш отзыв, Олег!" in AppHarness.texts(activity) }
        assertFalse(sheet.isShowing)
        assertTrue(AppHarness.texts(activity).toString(), "Спасибо за ваш отзыв, Олег!" in AppHarness.texts(activity))
    }
}
