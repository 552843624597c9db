package welrera.ru.commonapp.ui.webEntry

import android.app.Instrumentation
import android.app.NotificationManager
import backend.ProfileRoutes
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.SignIn
import welrera.ru.app.fcm.FcmMessagingService
import welrera.ru.commonapp.ui.main.MainActivity
import java.math.BigDecimal

/** J004 (reached by J115's push): the bank's push about a web-portal login opens the screen that approves or denies it; an expired request is refused, a new one approved. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebEntryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /** As the push service does; the app in the foreground starts its screen, which Android hands the running activity. */
    private fun push(activity: MainActivity, tag: String, requestId: String, device: String = "Chrome, Windows") {
        ProfileRoutes.state(AppHarness.backend.bank()).sendPush(tag, 600_000)
        val data = mapOf("tag" to tag, "Action" to "LoginByPush", "RequestId" to requestId,
            "DeviceInfo" to device, "Location" to "Москва", "Time" to "12:30", "alert" to "Вход в интернет-банк")
        Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").setData(data).build())
        AppHarness.until { RuntimeEnvironment.getApplication().let { shadowOf(it).peekNextStartedActivity() != null || shadowOf(it.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() } }
        open(activity)
        AppHarness.until { SignIn.shown(activity) is WebEntryFragment }
    }

    /** The screen the push opened: at once in the foreground, else by a tap on its notification; Android hands it the running activity. */
    private fun open(activity: MainActivity) {
        val app = RuntimeEnvironment.getApplication()
        val started = shadowOf(app).nextStartedActivity
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val intent = started ?: shadowOf(notes.last().contentIntent).savedIntent
        // The tapped notification goes away (it is auto-cancelled).
        app.getSystemService(NotificationManager::class.java).cancelAll()
        Instrumentation().callActivityOnNewIntent(activity, intent)
    }

    @Test
    fun loginPush_expiredRequestIsRefused_aNewLoginIsApproved() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992230001", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992230001", "Secret-123")

        push(activity, "t-old", "expired-request")
        assertTrue(AppHarness.texts(activity).containsAll(listOf("Chrome, Windows", "Москва", "12:30")))
        AppHarness.tap(activity, "firstButton")
        AppHarness.until { AppHarness.texts(activity).any { it.contains("The login request has expired.") } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).contains("The login request has expired."))

        // A second login, from another browser: the screen shows it, and approving it lets it in.
        val login = backend.ServiceRoutes.addPortalLogin(bank, client)
        push(activity, "t-new", login, "Safari, macOS")
        AppHarness.until { "Safari, macOS" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Safari, macOS" in AppHarness.texts(activity))
        AppHarness.tap(activity, "secondButton")
        val accepted = activity.getString(welrera.ru.commonapp.R.string.REQUEST_ACCEPTED_HEADER)
        AppHarness.until { accepted in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), accepted in AppHarness.texts(activity))
        org.junit.Assert.assertFalse(client.portalLoginPending)
    }
}
