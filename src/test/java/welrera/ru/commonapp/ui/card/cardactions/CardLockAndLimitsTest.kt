/*
 * Exercises the card page reached by tapping the card image on the dashboard. It covers locking
 * with a reason and unlocking, each confirmed by a code read from the backend outbox, an unlock
 * the backend refuses, and editing the card's own limits. cardPage seeds a client and a card, runs
 * the optional limits hook on that card before sign-in, and stores the card and the phone in
 * fields the tests read afterwards. Every wait polls the app's views together with the backend's
 * objects, because with a paused looper the app only advances while the harness idles.
 */
package welrera.ru.commonapp.ui.card.cardactions

import android.view.View
import android.view.ViewGroup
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
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.payments.common_payments.views.MoneyInputView

/** J028 (lock a card with a reason and unlock it, each confirmed by SMS) and J025 (the card's own limits), from the card page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardLockAndLimitsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * A getter, so every read asks the backend for its bank at that moment instead of holding one
     * captured when the test instance was built.
     */
    private val bank get() = AppHarness.backend.bank()

    /**
     * Pre-order, depth-first search for the first visible view passing test. An invisible view
     * hides its whole subtree from the search.
     */
    private fun first(root: View, test: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Finds a visible TextView with exactly text, climbs to its nearest clickable ancestor (the
     * row a finger would hit), clicks it and idles. The !! fails the test when the text is not on
     * screen.
     */
    private fun tapText(root: View, text: String) {
        var view = first(root) { it is TextView && it.text.toString() == text }!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.idle()
    }

    private fun cardPage(pan: String): android.app.Activity {
        val seeded = AccountsSteps.client()
        // Also keeps the card in a field, so the tests can read its status and block reason after
        // the app changes them through the backend.
        val card = CardRoutes.addCard(bank, seeded.company, pan, null, "IVAN PETROV", "Mir", "2029-03-31").also { this.card = it }
        // The hook runs after the card exists and before sign-in, so any limits are already on the
        // backend when the page first loads. It is null unless a test set it.
        limits?.invoke(card)
        val activity = AccountsSteps.signIn(seeded)
        phone = seeded.phone
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "blockButton") != null }
        return activity
    }

    /**
     * A test assigns this before calling cardPage.
     */
    private var limits: ((CardRoutes.Card) -> Unit)? = null
    private var phone = ""
    private var card: CardRoutes.Card? = null

    @Test
    fun j028_lockWithReason_aShortOtherReasonRefused_thePageOffersUnblockAtOnce_unlockRestoresIt() {
        val activity = cardPage("2200700011115555")
        val root = AppHarness.root(activity)
        AppHarness.tap(activity, "blockButton")
        // The reason list fills in after the sheet opens, so the test waits first for rows and
        // then for the particular reason's text.
        AppHarness.until { AppHarness.find(root, "itemsList")?.let { (it as ViewGroup).childCount > 0 } == true }
        AppHarness.until { first(root) { it is TextView && it.text.toString() == "Другая причина" } != null }
        tapText(root, "Другая причина")
        AppHarness.type(activity, "searchInput", "stolen")
        AppHarness.tap(activity, "submitButton")
        // The first reason typed, six characters, is under the ten this message asks for. The
        // second, seventeen characters, passes.
        val tooShort = "Длина поля должна быть не менее 10 символов"
        AppHarness.until { tooShort in AppHarness.texts(activity) }
        assertEquals(true, tooShort in AppHarness.texts(activity))
        AppHarness.type(activity, "searchInput", "left it in a taxi")
        AppHarness.tap(activity, "submitButton")
        // The SMS fields may sit in the page itself or in any showing dialog. The activity root is
        // searched first, then each showing dialog's decor view.
        fun cells() = (listOf(root) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .firstNotNullOfOrNull { first(it) { v -> v is SmsAndPinFields } } as SmsAndPinFields?
        AppHarness.until { cells() != null && bank.outbox().lastOrNull()?.purpose == "CardBlock" }
        val code = cells()!!
        // The wait before this also required the last outbox message to have purpose CardBlock.
        // That way the digits fed here are the lock's code and not one sent earlier.
        bank.outbox().last().code.forEach { code.addDigit(it) }
        AppHarness.until { card!!.status == "Blocked" && AppHarness.find(root, "unblockButton") != null }
        assertEquals("Blocked" to "Other", card!!.status to card!!.blockReason)
        // While the card is blocked, the limits button must be disabled and the block button
        // absent from the tree, where find returns null.
        assertEquals(false to null, AppHarness.find(root, "limitsButton")!!.isEnabled to AppHarness.find(root, "blockButton"))

        AppHarness.tap(activity, "unblockButton")
        // The same purpose check, here for CardUnblock, keeps the lock's code from being reused
        // for the unlock.
        AppHarness.until { cells() != null && bank.outbox().lastOrNull()?.purpose == "CardUnblock" }
        bank.outbox().last().code.forEach { cells()!!.addDigit(it) }
        AppHarness.until { card!!.status == "Active" && AppHarness.find(root, "blockButton") != null }
        assertEquals(true to null, AppHarness.find(root, "limitsButton")!!.isEnabled to AppHarness.find(root, "unblockButton"))
    }

    /** An unlock the bank refuses (the card was unlocked elsewhere since the page loaded) shows the bank's reason. */
    @Test
    fun j028_anUnlockTheBankRefuses_showsItsReason() {
        val seeded = AccountsSteps.client()
        val card = CardRoutes.addCard(bank, seeded.company, "2200700011116666", null, "IVAN PETROV", "Mir", "2029-03-31")
        // The card is seeded already blocked, so the page loads offering unblock.
        card.status = "Blocked"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "cardImage") != null }
        AppHarness.tap(activity, "cardImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "unblockButton") != null }
        // Switching the card to active after the page has loaded makes the backend disagree with
        // the page at the moment unblock is tapped.
        card.status = "Active"
        AppHarness.tap(activity, "unblockButton")
        // The expected text is the backend's own refusal, shown as it is.
        AppHarness.until { "The card is not locked." in AppHarness.texts(activity) }
        assertEquals(true, "The card is not locked." in AppHarness.texts(activity))
    }

    @Test
    fun j025_limitsListedInOrder_aboveTheMaximumCannotBeSaved_aNewValueIsShown_backReturnsToTheCard() {
        // The limits are seeded per day first, then per purchase. The titles check below expects
        // per purchase first, so the order shown comes from the app and not from the seeding
        // order.
        limits = { card ->
            CardRoutes.addLimit(bank, card, "Per day", 2, 100, 50000)
            CardRoutes.addLimit(bank, card, "Per purchase", 1, 100, 20000)
        }
        val activity = cardPage("2200700011116666")
        val root = AppHarness.root(activity)
        AppHarness.tap(activity, "limitsButton")
        AppHarness.until { first(root) { it is TextView && it.text.toString() == "Per day" } != null }
        val titles = AppHarness.texts(activity).filter { it.startsWith("Per ") }
        assertEquals(listOf("Per purchase", "Per day"), titles)
        val rows = AppHarness.find(root, "limitSettingsRecyclerView") as ViewGroup
        // Child 1 is the second row laid out, which by the order just checked is the per-day
        // limit. That limit was seeded with 50000 as its last figure.
        AppHarness.find(rows.getChildAt(1), "setLimitButton")!!.performClick()
        // Returns the root view of the showing dialog that holds amountInput, or null once that
        // dialog has closed. The later wait relies on that null to see the sheet gone.
        fun sheet() = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { AppHarness.find(it.window!!.decorView, "amountInput") }?.rootView
        AppHarness.until { sheet() != null }
        val amount = AppHarness.find(sheet()!!, "amountInput") as MoneyInputView
        // 50001 is one more than the 50000 seeded for this limit, so the sheet's cancelButton,
        // which the test later taps to save, must be disabled.
        amount.setAmount("50001")
        AppHarness.idle()
        assertEquals(false, AppHarness.find(sheet()!!, "cancelButton")!!.isEnabled)
        // 30000 lies within the seeded figures, so the same button becomes enabled and saving is
        // allowed.
        amount.setAmount("30000")
        AppHarness.idle()
        AppHarness.find(sheet()!!, "cancelButton")!!.performClick()
        // The new amount is matched after AccountsSteps.compact rather than on the raw text, and
        // only as a prefix of a shown text.
        AppHarness.until { sheet() == null && AppHarness.texts(activity).any { AccountsSteps.compact(it).startsWith("30000") } }
        assertEquals(true, AppHarness.texts(activity).any { AccountsSteps.compact(it).startsWith("30000") })
        // Back from the limits screen must land on the card page: the limits list is gone and the
        // limits button is present again.
        activity.onBackPressed()
        AppHarness.until { AppHarness.find(root, "limitSettingsRecyclerView") == null && AppHarness.find(root, "limitsButton") != null }
        assertEquals(null, AppHarness.find(root, "limitSettingsRecyclerView"))
    }
}
