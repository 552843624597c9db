/*
 * Checks the offers list reached from the profile page. The test seeds two offers for the client's
 * company: one of kind Travel, and one of kind Cashback with rate "5" and a single category. It
 * marks the company's SBP connection as connected, signs in, and taps profileImage and then
 * btnSbpSettings to reach the list. Offers and categories are then tapped by their visible text
 * through tapText.
 */
package welrera.ru.commonapp.ui.offers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.OfferRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R

/** J104: the bank's offers from the More page; an offer of a kind the app doesn't know is refused, the cashback offer shows its rate and its categories, each opening its sheet. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OffersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** Taps the view showing [text], or its nearest clickable parent, as a touch does. */
    private fun tapText(activity: Activity, text: String) {
        // Searches depth first and returns the first visible view whose text matches exactly.
        fun find(v: View): View? {
            // An invisible view is skipped together with all of its children.
            if (v.visibility != View.VISIBLE) return null
            if ((v as? TextView)?.text?.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(AppHarness.root(activity)) ?: error("no '$text' on the screen")
        // The loop climbs to the nearest clickable ancestor; if none is clickable, it stops at the
        // top view and clicks that.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Idling afterwards lets the click's effects land before the caller reads the screen.
        AppHarness.idle()
    }

    @Test
    fun offers_anUnknownKindIsRefused_theCashbackOfferShowsItsRate() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        OfferRoutes.addOffer(bank, seeded.company, "Travel", "Путешествия", "Скидки на поездки", null)
        OfferRoutes.addOffer(bank, seeded.company, "Cashback", "Кэшбэк за покупки", "Кэшбэк по бизнес-карте", "5")
            .categories.add(arrayOf("Канцелярия", "Офисные товары и бумага", "5111,5943"))
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnSbpSettings") != null }
        AppHarness.tap(activity, "btnSbpSettings")
        AppHarness.until { "Кэшбэк за покупки" in AppHarness.texts(activity) }

        tapText(activity, "Путешествия")
        // tapText already idles, so the refusal text can be asserted without a wait.
        assertTrue(AppHarness.texts(activity).toString(), activity.getString(R.string.offers_not_support) in AppHarness.texts(activity))

        tapText(activity, "Кэшбэк за покупки")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "screenActionButton") != null }
        // The expected text is the cashback_income string formatted with "5", the offer's rate.
        assertTrue(AppHarness.texts(activity).toString(), activity.getString(R.string.cashback_income, "5") in AppHarness.texts(activity))

        tapText(activity, "Канцелярия")
        // Reads the texts of the latest dialog only while it is showing and returns an empty list
        // otherwise, so it can be polled.
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(AppHarness::texts).orEmpty() }
        AppHarness.until { "Офисные товары и бумага\n\n5111,5943" in sheet() }
        assertTrue(sheet().toString(), "Офисные товары и бумага\n\n5111,5943" in sheet())
    }
}
