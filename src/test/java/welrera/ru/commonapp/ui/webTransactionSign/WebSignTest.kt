/*
 * Checks signing a web-started transaction from a push. The test seeds and signs in a client, then
 * registers a pending web sign with its code on the backend. It delivers a push by calling
 * onMessageReceived on a Robolectric-built FcmMessagingService. The app answers by starting an
 * activity or by posting a notification; open takes that intent and passes it to the running
 * activity through onNewIntent. The sign's status is read back from the backend record's third
 * element, where the app's answer lands.
 */
package welrera.ru.commonapp.ui.webTransactionSign

import android.app.Instrumentation
import android.app.NotificationManager
import backend.ProfileRoutes
import backend.ServiceRoutes
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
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
import support.ProductSteps
import support.SignIn
import welrera.ru.app.fcm.FcmMessagingService
import welrera.ru.commonapp.ui.main.MainActivity
import java.math.BigDecimal

/** J082: the bank's push about a transaction started on the web opens the signing screen with its code; the right code signs it, a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebSignTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private fun push(activity: MainActivity, tag: String, data: Map<String, String>) {
        // The backend records the push under the same tag the message carries, and does so before
        // the app receives the message.
        ProfileRoutes.state(AppHarness.backend.bank()).sendPush(tag, 600_000)
        // Adding the pair to the map sets the tag key, replacing any tag already present, so
        // callers never pass it.
        Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").setData(data + ("tag" to tag)).build())
        // Waits for either outcome, an activity start or a notification; open then takes whichever
        // one appeared.
        AppHarness.until { RuntimeEnvironment.getApplication().let { shadowOf(it).peekNextStartedActivity() != null || shadowOf(it.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() } }
        open(activity)
        // Runs the queued looper work so the new intent is handled before the test looks at the
        // screen.
        AppHarness.idle()
    }

    /** The screen the push opened: at once in the foreground, else by a tap on its notification; Android hands it the running activity. */
    private fun open(activity: MainActivity) {
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity removes the intent from the shadow's queue, so the next push cannot
        // pick up this one again.
        val started = shadowOf(app).nextStartedActivity
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // With no started activity, the intent is taken from the PendingIntent of the newest
        // notification.
        val intent = started ?: shadowOf(notes.last().contentIntent).savedIntent
        // The tapped notification goes away (it is auto-cancelled).
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // Hands the intent to the existing activity instead of starting a new one.
        Instrumentation().callActivityOnNewIntent(activity, intent)
    }

    @Test
    fun signPush_theRightCodeSigns_aWrongCodeIsRefused() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992250001", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992250001", "Secret-123")
        // The bank's code is "4321", and the push below carries the same code.
        val first = ServiceRoutes.addWebSign(bank, client, "4321")
        push(activity, "t-right", mapOf("Action" to "SignTransaction", "ConfirmByMobile" to "true", "RequestId" to first,
            "SignTitle" to "Платёж 1 000 ₽ ООО Василёк", "Code" to "4321"))
        AppHarness.until { SignIn.shown(activity) is WebSignFragment }
        assertTrue(AppHarness.texts(activity).contains("Платёж 1 000 ₽ ООО Василёк"))
        ProductSteps.tapText(activity, "Sign")
        // The status starts as "Pending", and the test waits for the app's answer to change it.
        AppHarness.until { bank.webSigns[first]!![2] != "Pending" }
        assertEquals("Signed", bank.webSigns[first]!![2])

        // A second payment, whose push carries a code that isn't the bank's: refused, and the screen closes.
        val second = ServiceRoutes.addWebSign(bank, client, "5678")
        // The push carries "1111", while the bank holds "5678" for this sign.
        push(activity, "t-wrong", mapOf("Action" to "SignTransaction", "ConfirmByMobile" to "true", "RequestId" to second,
            "SignTitle" to "Платёж 2 500 ₽ ООО Лютик", "Code" to "1111"))
        AppHarness.until { AppHarness.texts(activity).contains("Платёж 2 500 ₽ ООО Лютик") }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).contains("Платёж 2 500 ₽ ООО Лютик"))
        ProductSteps.tapText(activity, "Sign")
        // The wait ends when the signing screen is gone or the activity is finishing, whichever
        // comes first.
        AppHarness.until { SignIn.shown(activity) !is WebSignFragment || activity.isFinishing }
        // The refused code leaves the bank's record untouched.
        assertEquals("Pending", bank.webSigns[second]!![2])
    }
}
