/*
 * Works through a currency account's page. The first test opens the pound account, expects no
 * prices, goes back, then opens the dollar account and expects its two quotes. The second test
 * opens the sell row, checks that one Back returns to the account's page, then tries to sell 1 000
 * dollars (refused, since 700 are held) and 100 dollars (confirmed), and checks both balances. The
 * helpers are used in a fixed order: openAccount, then prices, which only reads what the page
 * currently shows.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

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
import support.AccountsSteps
import support.AppHarness
import java.math.BigDecimal

/** J022: a currency account's page shows the bank's prices to sell (bid) and buy (ask) its currency; an unquoted currency shows none. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BuySellCurrencyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Finds the view to click as a depth-first search by exact visible text. It climbs from the
     * matching TextView to the first ancestor that is clickable, using isClickable rather than
     * hasOnClickListeners.
     */
    private fun clickableWith(root: View, text: String): View? =
        if (root is TextView && root.visibility == View.VISIBLE && root.text.toString() == text)
            generateSequence(root as View) { it.parent as? View }.firstOrNull { it.isClickable }
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableWith(g.getChildAt(it), text) } }

    /**
     * Reads first_text and second_text through AccountsSteps::compact. A view that is absent is
     * dropped, so an empty list means no price row is on screen and a size of 2 means both are.
     */
    private fun prices(activity: android.app.Activity) = listOf("first_text", "second_text").mapNotNull { name ->
        (AppHarness.find(AppHarness.root(activity), name) as TextView?)?.text?.toString()?.let(AccountsSteps::compact)
    }

    /**
     * Waits until the account's name is clickable and clicks it. The presence of arrowBack is
     * taken as the sign that the account page is open.
     */
    private fun openAccount(activity: android.app.Activity, name: String) {
        AppHarness.until { clickableWith(AppHarness.root(activity), name) != null }
        clickableWith(AppHarness.root(activity), name)!!.performClick()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "arrowBack") != null }
    }

    @Test
    fun currencyAccountPage_showsTheBanksBidAndAsk_andNoPricesForAnUnquotedCurrency() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "USD", BigDecimal("700.00"), "CheckingAccount").name = "Долларовый"
        bank.addAccount(seeded.company, "GBP", BigDecimal("50.00"), "CheckingAccount").name = "Фунтовый"
        val activity = AccountsSteps.signIn(seeded)

        openAccount(activity, "Фунтовый")
        // Gives quotes time to arrive before asserting there are none; without it the empty check
        // could pass before any price loaded.
        AppHarness.idle(1000)
        assertEquals(emptyList<String>(), prices(activity))
        AppHarness.tap(activity, "arrowBack")

        openAccount(activity, "Долларовый")
        AppHarness.until { prices(activity).size == 2 }
        val usd = prices(activity)
        // The first row is the bid (the price to sell) and the second the ask, matching the class
        // comment.
        assertTrue(usd.toString(), usd[0].contains("89,60") && usd[1].contains("92,40"))
    }

    /**
     * J022: the sell row sells the account's dollars into the rouble account at the bank's bid (Back from its form returns
     * to the account's page); more than it holds is refused.
     */
    @Test
    fun sellRow_sellsDollarsIntoTheRoubleAccount() {
        val seeded = AccountsSteps.client()
        val usd = AppHarness.backend.bank().addAccount(seeded.company, "USD", BigDecimal("700.00"), "CheckingAccount")
        usd.name = "Долларовый"
        val activity = AccountsSteps.signIn(seeded)
        openAccount(activity, "Долларовый")
        AppHarness.until { prices(activity).size == 2 }
        AppHarness.idle(1000)
        // The sell row must be enabled to accept the tap made next.
        assertTrue("the sell row takes a finger's tap", AppHarness.view(activity, "first_container").isEnabled)
        AppHarness.tap(activity, "first_container")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "transfer_amount_input") != null }
        // One Back returns from the exchange to the account's page.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "first_container") != null }
        assertTrue("Back returns to the account's page", AppHarness.find(AppHarness.root(activity), "first_container") != null)
        AppHarness.tap(activity, "first_container")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "transfer_amount_input") != null }
        // Fills the amount and confirms. transfer_cancel_button is tapped between typing and
        // confirming on every call.
        fun sell(amount: String) {
            AppHarness.tap(activity, "transfer_amount_input")
            AppHarness.type(activity, "transfer_amount_input", amount)
            AppHarness.tap(activity, "transfer_cancel_button")
            AppHarness.tap(activity, "transfer_confirm_button")
        }

        // 1 000 is more than the 700.00 held, so the bank's limit error is expected.
        sell("1000")
        AppHarness.until { "Transfer limit error" in AppHarness.texts(activity) }
        sell("100")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "tcConfirm") != null }
        AppHarness.tap(activity, "tcConfirm")
        // The rouble account starts at 150 000.00 and gains 100 × 89,60 = 8 960, giving 158
        // 960.00. compareTo is used because BigDecimal.equals also compares scale.
        AppHarness.until { seeded.account.balance.compareTo(BigDecimal("158960.00")) == 0 }
        // 700.00 − 100 = 600.00 dollars remain.
        assertEquals(0, usd.balance.compareTo(BigDecimal("600.00")))
        assertEquals(0, seeded.account.balance.compareTo(BigDecimal("158960.00")))
    }
}
