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
import support.SignIn
import welrera.ru.app.fcm.FcmMessagingService
import welrera.ru.commonapp.ui.main.MainActivity
import java.math.BigDecimal

/** J082: the bank's push about a transaction started on the web opens the signing screen with its code; a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebSignTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private fun push(activity: MainActivity, tag: String, data: Map<String, String>) {
        ProfileRoutes.state(AppHarness.backend.bank()).sendPush(tag, 600_000)
        Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").setData(data + ("tag" to tag)).build())
        AppHarness.idle()
        open(activity)
        AppHarness.idle()
    }

    /** The screen the push opened: at once in the foreground, else by a tap on its notification; Android hands it the running activity. */
    private fun open(activity: MainActivity) {
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).nextStartedActivity
            ?: shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent
        Instrumentation().callActivityOnNewIntent(activity, intent)
    }

    @Test
    fun signPush_opensWebSign_wrongCodeIsRefused() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992250001", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992250001", "Secret-123")
        val id = ServiceRoutes.addWebSign(bank, client, "4321")
        val sign = mapOf("Action" to "SignTransaction", "ConfirmByMobile" to "true", "RequestId" to id, "SignTitle" to "Платёж 1 000 ₽ ООО Василёк")

        push(activity, "t-wrong", sign + ("Code" to "1111"))
        AppHarness.until { SignIn.shown(activity) is WebSignFragment }
        assertTrue(AppHarness.texts(activity).contains("Платёж 1 000 ₽ ООО Василёк"))
        AppHarness.tap(activity, "loadingButton")
        AppHarness.until { SignIn.shown(activity) !is WebSignFragment }
        assertEquals("Pending", bank.webSigns[id]!![2])
    }
}
