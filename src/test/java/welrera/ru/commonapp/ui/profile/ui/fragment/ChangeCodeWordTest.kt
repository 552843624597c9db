/*
 * A Robolectric test that walks the company page's code-word wizard through the UI, up to its SMS
 * signing sheet. It checks three rules: the form refuses a three-letter word, the backend refuses
 * a wrong SMS code, and the right code stores the word with its question. `submit` watches the
 * backend's SMS outbox so that each of its two calls waits for its own new message before typing
 * into the sheet. Test state is read straight from `ProfileRoutes.state`, in the same bank that
 * serves the app.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.DetailSteps
import support.ProfileSteps
import support.SignIn
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields

/**
 * J112, with J081's signing sheet: the company page's code word row changes the code word. The form refuses a word
 * shorter than four letters, the bank a wrong SMS code; the right code sets the new word.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeCodeWordTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Clearing every `FirebaseApp` after each test means the next test's app starts with none left
     * from the one before.
     */
    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    private fun shows(activity: Activity, name: String) = AppHarness.find(AppHarness.root(activity), name) != null

    /**
     * This is a depth-first search for the first `SmsAndPinFields` in the tree. A leaf that is
     * neither that view nor a `ViewGroup` gives null.
     */
    private fun fields(root: View): SmsAndPinFields? =
        root as? SmsAndPinFields ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fields(g.getChildAt(it)) } }

    /** Submits the form and types [code] into the signing sheet the SMS opens. */
    private fun submit(activity: Activity, code: (String) -> String) {
        // The outbox size is taken before the tap so that the wait passes only on a message sent
        // by this submit. Without it, the second call would accept the first call's SMS.
        val sent = AppHarness.backend.bank().outbox().size
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { AppHarness.backend.bank().outbox().size > sent && ShadowDialog.getLatestDialog()?.window?.decorView?.let { fields(it) } != null }
        val sheet = fields(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The bank's real code goes through `code` and each resulting character is added as one
        // digit, as a finger would type it.
        code(AppHarness.backend.bank().outbox().last().code).forEach { sheet.addDigit(it) }
        AppHarness.idle(300)
    }

    @Test
    fun codeWord_tooShortRefused_wrongSmsCodeRefused_rightCodeSetsIt() {
        val client = ProfileSteps.client()
        val activity = SignIn.signIn(client.phone, "Secret-123")
        AppHarness.until { shows(activity, "profileImage") }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { shows(activity, "btnCompany") }
        AppHarness.tap(activity, "btnCompany")
        AppHarness.until { shows(activity, "settingsEmail") }
        AppHarness.tap(activity, "settingsEmail")
        AppHarness.until { shows(activity, "firstInput") }
        AppHarness.tap(activity, "firstInput")
        AppHarness.until { shows(activity, "code_word_wizard_input_layout") }

        // "Кот" has three letters, so the form must show the too-short error and stay on this
        // step.
        AppHarness.type(activity, "code_word_wizard_input_layout", "Кот")
        AppHarness.tap(activity, "nextButton")
        val tooShort = activity.getString(R.string.code_word_too_short_error)
        assertTrue(AppHarness.texts(activity).toString(), tooShort in AppHarness.texts(activity))

        AppHarness.type(activity, "code_word_wizard_input_layout", "Ромашка")
        AppHarness.tap(activity, "nextButton")
        AppHarness.until { shows(activity, "control_question_wizard_input_layout") }
        AppHarness.type(activity, "control_question_wizard_input_layout", "Любимый цветок")
        AppHarness.tap(activity, "nextButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "submitButton")?.isEnabled == true }

        // The typed code always differs from the bank's: if the real code is "11111" it types
        // "22222", otherwise "11111".
        submit(activity) { code -> if (code == "11111") "22222" else "11111" }
        // The error text is looked for in both `AppHarness.texts` and `DetailSteps.texts`, so the
        // test passes whichever of the two collections holds it.
        AppHarness.until { "Wrong code" in AppHarness.texts(activity) + DetailSteps.texts(activity) }
        assertTrue((AppHarness.texts(activity) + DetailSteps.texts(activity)).toString(), "Wrong code" in AppHarness.texts(activity) + DetailSteps.texts(activity))
        // No entry under the client's id proves that the refused code stored nothing.
        assertNull(ProfileRoutes.state(AppHarness.backend.bank()).codeWords[client.id])

        submit(activity) { it }
        AppHarness.until { ProfileRoutes.state(AppHarness.backend.bank()).codeWords[client.id] != null }
        // The stored value is an array holding the code word first, then the control question.
        assertArrayEquals(arrayOf("Ромашка", "Любимый цветок"), ProfileRoutes.state(AppHarness.backend.bank()).codeWords[client.id])
    }
}
