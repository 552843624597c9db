/*
 * A Robolectric test of the profile settings page, reached from the dashboard's profile image and
 * the company button. It checks the user's full name, email and phone on that page, then the exit
 * confirmation, where No keeps the page. `tapOnTop` presses a dialog's text the way a finger
 * would, through its nearest clickable parent, instead of clicking the bare `TextView`.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.ProfileSteps
import support.SignIn
import welrera.ru.commonapp.R

/** J111: the company page opens the profile settings with the signed-in user; leaving the app asks first, and No stays. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    /**
     * The cast throws `ClassCastException` if the named view is not a `TextView`, which fails the
     * test at once.
     */
    private fun text(activity: Activity, name: String) = (AppHarness.view(activity, name) as TextView).text.toString()

    /** Taps the text on the window on top (the dialog) as a finger does: on its nearest clickable parent. */
    private fun tapOnTop(activity: Activity, label: String) {
        // This is a depth-first search for the first `TextView` whose text equals `label` exactly,
        // within the top window that `DetailSteps.top` gives.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View = find(DetailSteps.top(activity)) ?: error("no '$label' on the screen")
        // The search climbs until it finds a clickable view. It stops at the first parent that is
        // not a `View`, the window's root, and clicks that last view even if it is not clickable.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.idle()
    }

    @Test
    fun profileSettings_showTheUser_exitAsksFirst() {
        val client = ProfileSteps.client()
        // These fields are set on the seeded client before sign-in, so the settings page loads
        // them from the backend.
        client.middleName = "Сергеевна"
        client.email = "anna@lutik.ru"
        val activity = SignIn.signIn(client.phone, "Secret-123")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnCompany") != null }
        AppHarness.tap(activity, "btnCompany")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settingsEmail") != null }

        assertEquals("Смирнова Анна Сергеевна", text(activity, "settingsHint"))
        assertEquals("anna@lutik.ru", text(activity, "settingsSubtitle"))
        // Only the digits are kept: a footer of "+7 (999) 123-45-67" gives "79991234567", which
        // ends with the phone's last ten digits, "9991234567".
        assertTrue(AppHarness.texts(activity).toString(), text(activity, "settingsFooterText").filter { it.isDigit() }.endsWith(client.phone.takeLast(10)))

        AppHarness.tap(activity, "settingsSection")
        AppHarness.until { activity.getString(R.string.exit_negative) in DetailSteps.texts(activity) }
        // The texts are read from the top window alone, so No must be on the dialog itself.
        val no = AppHarness.texts(DetailSteps.top(activity))
        assertTrue(no.toString(), activity.getString(R.string.exit_negative) in no)
        tapOnTop(activity, activity.getString(R.string.exit_negative))
        AppHarness.idle(300)
        // After No the settings fragment is still the one shown.
        assertTrue(SignIn.shown(activity) is ProfileSettingsFragment)
    }
}
