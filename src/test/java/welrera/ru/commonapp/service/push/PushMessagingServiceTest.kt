package welrera.ru.commonapp.service.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import backend.ProfileRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AppHarness

/**
 * J115: a push reaches the messaging service the manifest declares and through it the app's PushListener, which reports its
 * tag to the bank and, unless the bank finds it expired, runs the action the push names.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushMessagingServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @org.junit.After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    private fun receive(data: Map<String, String>): List<android.app.Notification> {
        support.SignIn.prepareDevice()
        val activity = AppHarness.launch()
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // As the push service does: the messaging service the manifest declares gets the message.
        val service = org.robolectric.Robolectric.buildService(welrera.ru.app.fcm.FcmMessagingService::class.java).create().get()
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("push@fcm.googleapis.com").setData(data).build())
        // The delivery report goes over the network; its answer lands on another thread.
        repeat(40) { if (shadowOf(manager).allNotifications.isEmpty()) AppHarness.idle() }
        return shadowOf(manager).allNotifications
    }

    @Test
    fun pushOpenUrl_reportsDelivery_andShowsNotificationOpeningTheUrl() {
        ProfileRoutes.state(AppHarness.backend.bank()).sendPush("tag-url", 60_000)

        val shown = receive(mapOf("tag" to "tag-url", "Action" to "OpenUrl", "Url" to "https://example.org/news", "alert" to "Read the news"))

        assertTrue(ProfileRoutes.state(AppHarness.backend.bank()).deliveredTags.contains("tag-url"))
        assertEquals(1, shown.size)
        assertEquals("Read the news", shown[0].extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val intent = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/news", intent.dataString)
    }

    @Test
    fun pushExpiredOrWithoutTag_showsNothing() {
        val state = ProfileRoutes.state(AppHarness.backend.bank())
        state.sendPush("tag-old", -1)

        assertTrue(receive(mapOf("tag" to "tag-old", "Action" to "OpenUrl", "Url" to "https://example.org", "alert" to "Old")).isEmpty())
        assertTrue(state.deliveredTags.contains("tag-old"))

        assertTrue(receive(mapOf("Action" to "OpenUrl", "Url" to "https://example.org", "alert" to "No tag")).isEmpty())
    }

    /** J115: the bank's invite push (OpenPdb) shows a notification; tapped while the app is open, it opens the invite screen. */
    @Test
    fun pushOpenPdb_notificationTapped_opensTheInviteScreen() {
        val seeded = support.AccountsSteps.client()
        ProfileRoutes.state(AppHarness.backend.bank()).sendPush("tag-pdb", 60_000)
        val activity = support.AccountsSteps.signIn(seeded)
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val service = org.robolectric.Robolectric.buildService(welrera.ru.app.fcm.FcmMessagingService::class.java).create().get()
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("push@fcm.googleapis.com")
            .setData(mapOf("tag" to "tag-pdb", "Action" to "OpenPdb", "alert" to "Пригласите друга")).build())
        AppHarness.until { shadowOf(manager).allNotifications.isNotEmpty() }

        // The tap: Android hands the notification's intent to the running activity (singleTask).
        android.app.Instrumentation().callActivityOnNewIntent(activity, shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent)
        AppHarness.until { support.ProductSteps.shown(activity) == welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment::class.java }
        assertEquals(welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment::class.java, support.ProductSteps.shown(activity))
    }
}
