/*
 * Feeds FCM messages straight into the app's FcmMessagingService and checks the notification it
 * posts. The first test signs a client in, then hands the notification's intent to the running
 * activity through onNewIntent, as a tap does, and expects the tariff screen. It then sends a view
 * intent with a link the app doesn't know and expects a toast, with the tariff screen still shown.
 * The second test, with no sign-in and no buttons, only checks that the notification is posted
 * with its title.
 */
package welrera.ru.commonapp.service.push

import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import java.math.BigDecimal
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
import org.robolectric.shadows.ShadowToast
import support.AppHarness
import support.SignIn
import welrera.ru.app.fcm.FcmMessagingService
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment

/** J116: a marketing push's link opens its screen when the notification is tapped; a link the app doesn't know is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MarketingPushLinkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun pushLink_opensTariffs_unknownLinkIsRefused() {
        val bank = AppHarness.backend.bank()
        // A fixed phone: in this class, only this test adds a client to the shared bank.
        val client = bank.addClient("9992270001", "Secret-123", "Ivan", "Petrov")
        bank.addAccount(bank.addCompany(client, "Romashka", "7701234567"), "RUR", BigDecimal("10.00"), "CheckingAccount")
        val activity = SignIn.signIn("9992270001", "Secret-123")
        val app = RuntimeEnvironment.getApplication()

        val link = "examplebank://opentarifflist"
        // The service is built by Robolectric and given the message directly, with the data keys
        // and the buttons JSON the push carries.
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("push@fcm.googleapis.com").setData(mapOf(
                "uniqueKey" to "m1", "title" to "Тарифы", "message" to "Новые тарифы", "payload" to link,
                "buttons" to """[{"text":"Open","url":"$link","uniqueKey":"b1"}]"""
            )).build()
        )
        // Polls until the service posts a notification; last() takes the newest one.
        AppHarness.until { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Тарифы", shadowOf(notification).contentTitle?.toString())
        // The user taps it: Android hands the running activity the notification's intent.
        Instrumentation().callActivityOnNewIntent(activity, shadowOf(notification.contentIntent).savedIntent)
        AppHarness.until { SignIn.shown(activity) is CurrentTariffFragment }
        assertTrue(SignIn.shown(activity) is CurrentTariffFragment)

        // A scheme and screen the app has no route for.
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("Welrera://nosuchscreen")))
        AppHarness.idle()
        // The refusal shows as a toast with the mobile_lk_text string, and the screen stays where
        // it was.
        assertEquals(activity.getString(R.string.mobile_lk_text), ShadowToast.getTextOfLatestToast())
        assertTrue(SignIn.shown(activity) is CurrentTariffFragment)
    }

    @Test
    fun pushWithoutButtons_stillShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("push@fcm.googleapis.com").setData(mapOf(
                "uniqueKey" to "m2", "title" to "Тарифы", "message" to "Новые тарифы", "payload" to "examplebank://opentarifflist"
            )).build()
        )
        AppHarness.until { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Тарифы", shadowOf(notification).contentTitle?.toString())
    }
}
