/*
 * Seeds a signed-in client with a tax account and a money-box account on the test backend, then
 * looks for a visible MoneyBoxWidget anywhere in the dashboard's view tree. The widget may be
 * missing after the first load, so each test fires the SwipeRefreshLayout's stored listener by
 * reflection until the widget shows up. The first test taps the widget and checks the sheet's
 * title and balance. The second raises the box's balance on the backend, pulls again and waits for
 * the same widget to show the new amount. Expected amounts are written in the form
 * AccountsSteps.compact gives the shown texts, such as "12500,00₽".
 */
package welrera.ru.commonapp.ui.moneybox

import android.view.View
import android.view.ViewGroup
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
import welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidget
import java.math.BigDecimal

/** J012: the dashboard's money box widget shows the box's balance and opens its sheet: rate, balance and the main account to move it to. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyBoxWidgetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * Depth-first search: returns the view itself if it is a visible MoneyBoxWidget, otherwise the
     * first match among its children in order, and null for any other leaf. A widget that is
     * present but invisible or gone counts as absent.
     */
    private fun widget(v: View): View? = if (v is MoneyBoxWidget && v.visibility == View.VISIBLE) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { widget(g.getChildAt(it)) } }

    @Test
    fun moneyBoxWidget_opensTheSheetWithItsRateBalanceAndTheMainAccount() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "RUR", BigDecimal("3000.00"), "TaxAccount")
        // The 12500.00 box balance is what both tests expect to see as "12500,00₽".
        bank.addAccount(seeded.company, "RUR", BigDecimal("12500.00"), "Moneybox")
        val activity = AccountsSteps.signIn(seeded)
        // On a slow start the dashboard's first load can come before what the widget waits for: the user pulls to refresh.
        val refresh = AppHarness.view(activity, "refreshLayout") as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        // Reads SwipeRefreshLayout's private listener field so the test can call onRefresh
        // directly, as a pull would, without a touch gesture.
        val listener = refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        // Each round, at most one per second, checks for the widget and, if none is found,
        // triggers a refresh. `also` passes the boolean through unchanged, so the wait ends on the
        // first round that finds the widget.
        AppHarness.until(step = 1000) {
            (widget(AppHarness.root(activity)) != null).also { if (!it) (listener.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        val widget = widget(AppHarness.root(activity))!!
        assertTrue(AppHarness.texts(widget).toString(), "12500,00₽" in AppHarness.texts(widget).map(AccountsSteps::compact))

        widget.performClick()
        AppHarness.until { "12500,00₽" in AccountsSteps.dialogTexts() }
        // The title is built from the app's own resources: rate 5 goes into moneyBoxPercent, and
        // that goes into moneyBoxTitleWithPercent with the last four digits of the seeded main
        // account's number.
        val title = activity.getString(R.string.moneyBoxTitleWithPercent, activity.getString(R.string.moneyBoxPercent, 5), seeded.account.number.takeLast(4))
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.dialogTexts().containsAll(listOf(AccountsSteps.compact(title), "12500,00₽")))
    }

    /** A pull to refresh keeps the same widget in its row; the balance changed since then still reaches it. */
    @Test
    fun moneyBoxWidget_showsTheNewBalanceAfterARefresh() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        bank.addAccount(seeded.company, "RUR", BigDecimal("3000.00"), "TaxAccount")
        // The box's account is kept so its balance can be changed after the first value is shown.
        val box = bank.addAccount(seeded.company, "RUR", BigDecimal("12500.00"), "Moneybox")
        val activity = AccountsSteps.signIn(seeded)
        val refresh = AppHarness.view(activity, "refreshLayout") as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        val listener = refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        val pull = { (listener.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        AppHarness.until(step = 1000) {
            (widget(AppHarness.root(activity)) != null).also { if (!it) pull() }
        }
        // Finds the widget again on every call, so it reads whatever the row holds now. It returns
        // an empty list while no widget is shown, which lets the wait continue.
        val shown = { widget(AppHarness.root(activity))?.let { AppHarness.texts(it).map(AccountsSteps::compact) }.orEmpty() }
        AppHarness.until { "12500,00₽" in shown() }

        // The balance is changed directly in the backend's data, under the bank object's monitor.
        // The app sees it only on its next load.
        synchronized(bank) { box.balance = BigDecimal("20000.00") }
        pull()
        AppHarness.until(step = 500) { "20000,00₽" in shown() }
        assertTrue(shown().toString(), "20000,00₽" in shown())
    }
}
