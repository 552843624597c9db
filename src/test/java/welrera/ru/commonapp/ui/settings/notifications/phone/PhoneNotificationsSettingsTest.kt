/*
 * Seeds quiet hours from 08:30 to 20:00 and locks the SmsDocsToSign type in the backend's profile
 * state, then opens notification settings by link. The screen must show the hours as "с 8:30 по
 * 20:00". Three switches are then tapped in turn, each checked against the backend. The third
 * turns SmsMoneyOutcome on and the fifth turns quiet hours off. The sixth is refused with a
 * message, and afterwards both the switch and the backend value are off.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import android.widget.CompoundButton
import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.ProductSteps
import support.ProfileSteps
import support.SignIn

/**
 * J113: the notifications link opens the phone's notification settings as the bank keeps them; a switched type and
 * the quiet hours are saved, a type the bank doesn't let change is refused and its switch goes back.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PhoneNotificationsSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    @Test
    fun notificationSettings_savedToTheBank_aLockedTypeIsRefused() {
        val client = ProfileSteps.client()
        val state = ProfileRoutes.state(AppHarness.backend.bank())
        // true turns quiet hours on; the hours are stored with seconds but shown as hours and
        // minutes without a leading zero.
        state.setQuietHours(client, true, "08:30:00", "20:00:00")
        state.lock(client, "SmsDocsToSign")
        val activity = SignIn.signIn(client.phone, "Secret-123")
        ProductSteps.open(activity, "examplebank://notifications")
        AppHarness.until { "с 8:30 по 20:00" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "с 8:30 по 20:00" in AppHarness.texts(activity))

        AppHarness.tap(activity, "thirdSwitch")
        // Polls the backend, not the screen, until the saved type reads as on.
        AppHarness.until { state.notification(client, "SmsMoneyOutcome") }
        assertTrue(state.notification(client, "SmsMoneyOutcome"))

        AppHarness.tap(activity, "fifthSwitch")
        // quietHours returns strings; element 0 is the on/off flag, expected to become "false".
        AppHarness.until { state.quietHours(client)[0] == "false" }
        assertEquals("false", state.quietHours(client)[0])

        AppHarness.tap(activity, "sixthSwitch")
        AppHarness.until { "This notification can't be changed." in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "This notification can't be changed." in AppHarness.texts(activity))
        // After the refusal the switch must be unchecked and the backend value still false.
        assertFalse((AppHarness.view(activity, "sixthSwitch") as CompoundButton).isChecked)
        assertFalse(state.notification(client, "SmsDocsToSign"))
    }
}
