/*
 * Runs three card flows in one test: reissuing a soon-expiring card from its page, revoking an
 * activation waiting for confirmation from its dashboard row, and ordering a new card from the
 * services screen's card tile. order fills in the card request form, entering the codeword through
 * its wizard. A too-short codeword is refused with a toast while the app leaves the form, so the
 * test opens the product list again before the second attempt. Between flows the test walks back
 * to the dashboard one screen at a time, comparing against the screen recorded right after
 * sign-in.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import backend.CardRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragment
import welrera.ru.commonapp.ui.card.createcard.resultview.CreateCardResultFragment
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields

/** J026: a card is reissued from its page (a too short code word first), an order waiting for confirmation is revoked from its dashboard row, and a new card is ordered from the services' card tile. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RevokeCardFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Pre-order, depth-first search for the first visible TextView whose text equals text exactly.
     * Invisible subtrees are skipped.
     */
    private fun withText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Walks the fragment tree recursively through each fragment's child manager and returns the
     * view of the first RevokeCardFragment found, or null.
     */
    private fun screen(fm: FragmentManager): View? =
        fm.fragments.firstNotNullOfOrNull { (it as? RevokeCardFragment)?.view ?: screen(it.childFragmentManager) }

    /** Chooses the product on the card choice screen and orders it with [codeword] (the form's code word step). */
    private fun order(activity: MainActivity, product: String, codeword: String) {
        // Steps in order: pick the product by its text, wait for the request form with its
        // codeword block, open the codeword wizard, type, tap the forward arrow, then wait for the
        // wizard field to go away before tapping next. Tapping next while the wizard is still open
        // would reach a different view.
        ProductSteps.tapText(activity, product)
        AppHarness.until { ProductSteps.screen(activity) is CardRequestFragment && AppHarness.find(AppHarness.root(activity), "codeWordLayout") != null }
        AppHarness.tap(activity, "editKeyWord")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "wizardEditText") != null }
        AppHarness.type(activity, "wizardEditText", codeword)
        ProductSteps.tapText(activity, "\u203A")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "wizardEditText") == null }
        AppHarness.tap(activity, "nextStepButton")
    }

    @Test
    fun j026_cardReissuedFromItsPage_afterATooShortCodeword_andAnOrderOnConfirmationRevokedFromItsRow() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        // The expiry is worked out from today, so the card stays twenty days from expiring
        // whenever the test runs.
        CardRoutes.addCard(bank, seeded.company, "2200700011112222", null, "IVAN PETROV", "Mir", java.time.LocalDate.now().plusDays(20).toString())
        CardRoutes.addCardProduct(bank, "MIRBIZ", "Mir Business", "Mir", false, "490", "0", true)
        // This activation is set to OnConfirmation, the state the revoke flow later acts on from
        // its dashboard row.
        CardRoutes.addActivation(bank, seeded.company, "2200700055556666", null, "IVAN PETROV", "Mir", false).status = "OnConfirmation"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        // The screen shown right after sign-in. The back loop below stops once it shows again.
        val dashboard = ProductSteps.shown(activity)
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "orderCardButton") != null }
        AppHarness.tap(activity, "orderCardButton")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "plasticView") != null }
        AppHarness.tap(activity, "plasticView")
        AppHarness.until { "Mir Business" in AppHarness.texts(activity) }

        // A two-letter codeword, below the four to ten letters the expected toast asks for.
        order(activity, "Mir Business", "Ёж")
        // Waits for the toast and also for the request form to be replaced, so the reopened
        // product list is the next screen.
        AppHarness.until { ShadowToast.getTextOfLatestToast() != null && ProductSteps.screen(activity) !is CardRequestFragment }
        assertEquals("Кодовое слово должно содержать от 4 до 10 букв", ShadowToast.getTextOfLatestToast())
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "plasticView") != null }
        AppHarness.tap(activity, "plasticView")
        AppHarness.until { "Mir Business" in AppHarness.texts(activity) }
        order(activity, "Mir Business", "Ромашка")
        AppHarness.until { ProductSteps.screen(activity) is CreateCardResultFragment && AppHarness.find(AppHarness.root(activity), "title") != null }
        assertEquals(activity.getString(R.string.reissue_success_title), AppHarness.shown(activity, "title"))

        // Back to the dashboard, one screen at a time.
        repeat(6) {
            // return@repeat only ends the current pass, so once the dashboard shows, the remaining
            // passes of the six just check again and skip. Six is the most back presses allowed.
            if (ProductSteps.shown(activity) == dashboard) return@repeat
            val shown = ProductSteps.screen(activity)
            @Suppress("DEPRECATION") activity.onBackPressed()
            // Each press waits until a different fragment, compared by identity, is shown and
            // resumed, so the next press never lands on a screen that is still closing.
            AppHarness.until { ProductSteps.screen(activity).let { it !== shown && it?.isResumed == true } }
        }
        val row = activity.getString(R.string.renriVanTitle)
        AppHarness.until { row in AppHarness.texts(activity) }
        var view: View = withText(AppHarness.root(activity), row)!!
        // Climbs from the row's text to its nearest clickable ancestor, as a finger tap would.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.until { screen(activity.supportFragmentManager) != null }
        val screen = screen(activity.supportFragmentManager)!!
        // The label is the app's resource formatted with the holder name the activation was seeded
        // with.
        assertEquals(activity.getString(R.string.revoke_card_holder_text, "IVAN PETROV"), (AppHarness.find(screen, "rightLabel") as TextView).text.toString())

        AppHarness.find(screen, "leftButton")!!.performClick()
        AppHarness.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.card_revoked_message) }
        assertEquals(activity.getString(R.string.card_revoked_message), ShadowToast.getTextOfLatestToast())
        // The balance view marks the dashboard. The revoked order's row text must be gone from it.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "companyBalance") != null && row !in AppHarness.texts(activity) }
        assertEquals(true to false, (AppHarness.find(AppHarness.root(activity), "companyBalance") != null) to (row in AppHarness.texts(activity)))

        // A brand-new card: the services' card tile, the card chosen, the form, the SMS code.
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "serviceOne") != null }
        AppHarness.tap(activity, "serviceOne")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "plasticView") != null }
        AppHarness.tap(activity, "plasticView")
        AppHarness.until { "Mir Business" in AppHarness.texts(activity) }
        order(activity, "Mir Business", "Ромашка")
        // Looks up the dialog fragment tagged SignCardSms and searches its window for
        // signerFields. It returns null until that dialog is up.
        fun cells() = (activity.supportFragmentManager.findFragmentByTag("SignCardSms") as? DialogFragment)
            ?.dialog?.window?.decorView?.let { AppHarness.find(it, "signerFields") } as? SmsAndPinFields
        AppHarness.until { cells() != null }
        bank.lastSmsCode(seeded.phone)!!.forEach { cells()!!.addDigit(it) }
        // Returns the title and backText texts of the result fragment, or null while another
        // screen shows. The wait requires both texts to be non-empty before comparing them.
        fun result() = (ProductSteps.screen(activity) as? CreateCardResultFragment)?.view
            ?.let { v -> listOf("title", "backText").map { (AppHarness.find(v, it) as? TextView)?.text?.toString() } }
        AppHarness.until { result()?.all { !it.isNullOrEmpty() } == true }
        // Both expected strings come from resources, mapped through activity::getString in the
        // same order as the view ids.
        assertEquals(listOf(R.string.plastic_card_ordered_title, R.string.successBackLabel).map(activity::getString), result())
        // The new order, the latest, names the holder by the client's first and last name.
        assertEquals("Иван Петров", CardRoutes.activations(bank).last().holder)
    }
}
