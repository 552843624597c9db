/*
 * Seeds one card waiting for activation, signs in and opens that card from the dashboard row that
 * ends in its last four digits. It then walks the activation wizard: the card number, a submit
 * without a codeword that must be refused, then a codeword and the SMS code the backend recorded
 * for the client's phone. Success is checked on the activation record returned by the backend and
 * on the result screen's text. The first, stepField and next helpers search only visible views, so
 * steps of the wizard that are hidden never match.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.CardRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields

/** J027: a card waiting on the dashboard is activated with its number and a codeword, confirmed by SMS code. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ActivateCardFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Pre-order, depth-first search that returns the first visible view passing test. A view that
     * is not VISIBLE cuts off its whole subtree, so matches inside hidden panels are skipped.
     */
    private fun first(root: View, test: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The field of the wizard step open now, in the step panel. */
    private fun stepField(root: View): EditText = first(AppHarness.find(root, "pS")!!) { it is EditText } as EditText

    /** The picker's forward arrow: the next step, or past the last one the panel closes. */
    private fun next(root: View) {
        // Clicks the first visible TextView whose text is exactly the single right-pointing angle
        // quote, then idles 300 ms so the step change is laid out before the next lookup. The !!
        // fails the test if the picker shows no such arrow.
        first(AppHarness.find(root, "wizardPicker")!!) { it is TextView && it.text.toString() == "\u203A" }!!.performClick()
        AppHarness.idle(300)
    }

    @Test
    fun j027_cardActivatedWithItsNumberAndCodeword_aMissingCodewordRefused() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val waiting = CardRoutes.addActivation(bank, seeded.company, "2200700033334444", null, "IVAN PETROV", "Mir", true)
        val activity = AccountsSteps.signIn(seeded)
        val root = AppHarness.root(activity)
        AppHarness.until { first(root) { it is TextView && it.text.endsWith("4444") } != null }
        var row = first(root) { it is TextView && it.text.endsWith("4444") }!!
        // The text view holding the card's digits is usually not clickable itself. The loop climbs
        // parents until it reaches one that is, as a finger tap on the row would.
        while (!row.isClickable && row.parent is View) row = row.parent as View
        row.performClick()
        AppHarness.until { AppHarness.find(root, "ja") != null }

        AppHarness.tap(activity, "ja")
        AppHarness.until { AppHarness.find(root, "wizardInput") != null }
        AppHarness.type(activity, "wizardInput", "2200 7000 3333 4444")
        // Two forward taps move over the next two steps without typing anything into them.
        next(root)
        next(root)
        AppHarness.find(root, "x")!!.performClick()
        AppHarness.tap(activity, "vv")
        // The app's own string resource is used as the expected message, so the check follows the
        // translation in use. The test only requires the message to appear anywhere among the
        // activity's texts.
        val noCodeword = activity.getString(R.string.enter_codeword)
        AppHarness.until { noCodeword in AppHarness.texts(activity) }
        assertEquals(true, noCodeword in AppHarness.texts(activity))

        AppHarness.tap(activity, "kq")
        stepField(root).setText("Барсик")
        next(root)
        AppHarness.tap(activity, "vv")
        // Searches every dialog still showing, not only the latest one, for the SMS fields. It
        // returns null until one of them holds an SmsAndPinFields.
        fun cells() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { first(it.window!!.decorView) { v -> v is SmsAndPinFields } }
        AppHarness.until { cells() != null }
        val cells = cells() as SmsAndPinFields
        // lastSmsCode is the code the backend sent to the seeded phone. Feeding its characters one
        // by one through addDigit mirrors typing into the cells, and the !! fails the test if no
        // code was sent.
        bank.lastSmsCode(seeded.phone)!!.forEach { cells.addDigit(it) }
        AppHarness.until { AppHarness.find(root, "resultTextView") != null }
        // waiting is the record addActivation returned, read only after the result view appears.
        // Its status is expected to have become ActivationSuccess.
        assertEquals("ActivationSuccess", waiting.status)
        assertEquals(activity.getString(R.string.eSingManagment_2_SMS_Dialog_Text), (AppHarness.find(root, "resultTextView") as TextView).text.toString())
    }
}
