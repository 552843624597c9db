package welrera.ru.commonapp.ui.settings.notifications.phone

import backend.Bank
import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.ProfileSteps
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * J113: phone notification settings. The presenter is made as Moxy makes it for PhoneNotificationsSettingsFragment
 * (its own constructor injects the settings store from the app component) and talks to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PhoneNotificationsSettingsPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    /** Records what the presenter tells the screen. */
    class Screen : PhoneNotificationsView {
        val calls = ArrayList<String>()
        override fun setProgressVisible(visible: Boolean) { calls += "quietHours=$visible" }
        override fun setDividerVisible(visible: Boolean) { calls += "income=$visible" }
        override fun showTitle(title: String) { calls += "title" }
        override fun setHintVisible(visible: Boolean) { calls += "timeSaving=$visible" }
        override fun setErrorVisible(visible: Boolean) { calls += "docsSaving=$visible" }
        override fun showMessage(message: String) { calls += "range=$message" }
        override fun setNoticeVisible(visible: Boolean) { calls += "docs=$visible" }
        override fun setSwitchChecked(checked: Boolean) { calls += "chatSaving=$checked" }
        override fun setAllDayEnabled(enabled: Boolean) { calls += "incomeSaving=$enabled" }
        override fun setTimeRangeEnabled(enabled: Boolean) { calls += "chat=$enabled" }
        override fun setStartPickerEnabled(enabled: Boolean) { calls += "outcome=$enabled" }
        override fun setEndPickerEnabled(enabled: Boolean) { calls += "pushSaving=$enabled" }
        override fun setTimeRange(startTime: Date, endTime: Date) { calls += "picker" }
        override fun showTimeError(message: String) { calls += "error=$message" }
        override fun setSaveButtonEnabled(enabled: Boolean) { calls += "push=$enabled" }
        override fun setCancelButtonEnabled(enabled: Boolean) { calls += "outcomeSaving=$enabled" }
    }

    private val state get() = ProfileRoutes.state(AppHarness.backend.bank())

    private fun open(client: Bank.Client): Pair<PhoneNotificationsSettingsPresenter, Screen> {
        val presenter = PhoneNotificationsSettingsPresenter()
        val screen = Screen()
        presenter.attachView(screen)
        AppHarness.until { screen.calls.any { it.startsWith("range=") || it.startsWith("error=") } }
        return presenter to screen
    }

    @Test
    fun notificationSettings_showTheClientsSettings_andSaveChangesToTheBank() {
        val client = ProfileSteps.signedIn()
        state.setNotification(client, "SmsMoneyIncome", true)
        state.setQuietHours(client, true, "08:30:00", "20:00:00")

        val (presenter, screen) = open(client)
        assertTrue(screen.calls.containsAll(listOf("title", "income=true", "outcome=false", "quietHours=true", "range=с 8:30 по 20:00")))

        presenter.setSmsMoneyOutcomeEnabled(true)
        AppHarness.until { screen.calls.contains("outcomeSaving=false") }
        assertTrue(state.notification(client, "SmsMoneyOutcome"))

        val time = SimpleDateFormat("H:mm", Locale.getDefault())
        presenter.saveTimeInterval(time.parse("22:00")!!, time.parse("7:15")!!)
        AppHarness.until { screen.calls.contains("timeSaving=false") }
        assertTrue(screen.calls.contains("range=с 22:00 по 7:15"))
        assertArrayEquals(arrayOf("true", "22:00:00", "07:15:00"), state.quietHours(client))
    }

    @Test
    fun notificationSettings_aRefusedChange_showsTheBanksMessage_andPutsTheSwitchBack() {
        val client = ProfileSteps.signedIn()
        state.lock(client, "SmsDocsToSign")
        val (presenter, screen) = open(client)
        screen.calls.clear()

        presenter.setSmsDocsToSignEnabled(true)
        AppHarness.until { screen.calls.contains("docsSaving=false") }

        assertTrue(screen.calls.contains("error=This notification can't be changed."))
        assertEquals("docs=false", screen.calls.last { it.startsWith("docs=") })
        assertFalse(state.notification(client, "SmsDocsToSign"))
    }
}
