package welrera.ru.commonapp.ui.updateNotify

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R

/**
 * J117: while the bank is being updated (every call answered 503) the app in the foreground opens the update notice;
 * its button opens the call-back form, which refuses a short phone number and mails the bank's staff a full one.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UpdateInProgressTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    private var movedToForeground = false

    @After
    fun endApp() {
        AppHarness.backend.bank().updateInProgress = false
        // The process lifecycle outlives the test's Application: leave it in the background, as the ended app is.
        if (movedToForeground) listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP).forEach(process::handleLifecycleEvent)
        AccountsSteps.endApp()
    }

    private fun dialogView(name: String): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.find(it, name) }

    @Test
    fun updateInProgress_noticeOpensCallBackForm_shortPhoneRefused_fullPhoneMailed() {
        val seeded = AccountsSteps.client()
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        // Android moves the process lifecycle to the foreground once an activity has resumed (ProcessLifecycleOwner,
        // started by the manifest's startup provider); under Robolectric it stays below STARTED, so the test moves it.
        if (!process.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listOf(Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME).forEach(process::handleLifecycleEvent)
            movedToForeground = true
        }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnTariff") != null }
        AppHarness.backend.bank().updateInProgress = true
        // The tariffs screen asks the bank for the tariffs.
        AppHarness.tap(activity, "btnTariff")
        var notice: Intent? = null
        AppHarness.until { notice = notice ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.data?.host == "updateinprogress" }; notice != null }
        // MainActivity is single-task: Android hands the app's intent to the running activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, notice!!)
        AppHarness.until { dialogView("cardButtonId") != null }
        dialogView("cardButtonId")!!.performClick()
        AppHarness.until { dialogView("phoneTextInputLayout") != null }

        val layout = dialogView("phoneTextInputLayout") as TextInputLayout
        layout.editText!!.setText("999 123")
        dialogView("acceptButton")!!.performClick()
        AppHarness.idle()
        assertEquals(activity.getString(R.string.registration_phone_invalid), layout.error?.toString())
        assertTrue(AppHarness.backend.bank().landingMails.isEmpty())

        layout.editText!!.setText("9991234567")
        dialogView("acceptButton")!!.performClick()
        AppHarness.until { AppHarness.backend.bank().landingMails.isNotEmpty() && dialogView("acceptButton") == null }
        assertTrue(AppHarness.backend.bank().landingMails.single()[2].contains("+79991234567"))
        // The form gives way to its success view.
        assertEquals(listOf(null, true), listOf(dialogView("phoneTextInputLayout"), dialogView("successView")?.isShown))
    }
}
