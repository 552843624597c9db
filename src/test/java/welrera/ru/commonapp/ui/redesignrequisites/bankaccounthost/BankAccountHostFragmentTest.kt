package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import backend.TransactionRoutes
import java.math.BigDecimal
import java.time.Duration

/** J016, J019: the dashboard lists the company's accounts; tapping one opens its page with its name and balance. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BankAccountHostFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun textView(root: View, text: String): TextView? =
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }

    @Test
    fun accountRow_opensTheAccountsPage() {
        val seeded = AccountsSteps.client()
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("2750.50"), "CheckingAccount").name = "Второй"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { textView(AppHarness.root(activity), "Второй") != null }

        var row: View = textView(AppHarness.root(activity), "Второй")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        AppHarness.idle(1000)
        AppHarness.until { AppHarness.texts(activity).map(AccountsSteps::compact).contains("2750,50₽") }
        val texts = AppHarness.texts(activity).map(AccountsSteps::compact)
        assertTrue(texts.toString(), "2750,50₽" in texts && "Второй" in texts)
        assertTrue(texts.toString(), AppHarness.find(AppHarness.root(activity), "navHostFragment") != null)
    }

    /** J019: the account page's bottom bar shows its items, and its "Главная" brings back the dashboard. */
    @Test
    fun accountPage_barsMainItemReturnsToTheDashboard() {
        val seeded = AccountsSteps.client()
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("700.00"), "CheckingAccount").name = "Шестой"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { textView(AppHarness.root(activity), "Шестой") != null }
        ProductSteps.tapText(activity, "Шестой")
        AppHarness.idle(1000)
        assertEquals(listOf("Главная", "История"), ProductSteps.texts(activity, "navView"))
        ProductSteps.tapText(AppHarness.view(activity, "navView")) { it == "Главная" }
        AppHarness.idle(1000)
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.find(AppHarness.root(activity), "status_label") != null)
    }

    /** J019: the account page's transactions tabs stand on the screen, and a finger's tap on "On pay" selects it. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height, as the start's
    fun accountPage_transactionsTabTakesAFingersTap() {
        val seeded = AccountsSteps.client()
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("980.00"), "CheckingAccount").name = "Третий"
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { textView(AppHarness.root(activity), "Третий") != null }
        var row: View = textView(AppHarness.root(activity), "Третий")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        AppHarness.idle(1000)
        AppHarness.until { textView(AppHarness.root(activity), "On pay transactions title") != null }

        var tab: View = textView(AppHarness.root(activity), "On pay transactions title")
            ?: error("no transactions tab on the account's page: " + AppHarness.texts(activity))
        while (tab !is TabLayout.TabView) tab = tab.parent as View
        val tabs = generateSequence(tab.parent) { it.parent }.first { it is TabLayout } as TabLayout
        val decor = AppHarness.root(activity)
        val at = IntArray(2).also { tab.getLocationInWindow(it) }
        val x = at[0] + tab.width / 2f
        val y = at[1] + tab.height / 2f
        assertTrue("the tab lies at y=$y, off the screen of height ${decor.height}", tab.height > 0 && y < decor.height)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(now, now, it, x, y, 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHarness.idle(500)
        assertEquals("a finger's tap on the On pay tab selects it", 1, tabs.selectedTabPosition)
    }

    /** J019: an operation below the first screen of the account's page comes on the screen under a finger's drag on the list. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height, as the start's
    fun accountPage_dragBringsAnOperationBelowTheScreenUp() {
        val seeded = AccountsSteps.client()
        val account = AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("5000.00"), "CheckingAccount").apply { name = "Пятый" }
        val (activity, decor) = openWithOperations(seeded, account, 4)
        // The oldest operation, last in the list: on the screen when the whole of its line shows.
        fun onScreen() = textView(decor, "Оплата по счёту 1")?.let { Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } } == true
        assertTrue("the four operations fit the first screen: nothing to drag", !onScreen())

        // Two slow drags up the list, from low on the screen: the header gives way first, then the list.
        drag(decor, 2)
        assertTrue("drags on the list bring the last operation on the screen: " + AppHarness.texts(activity), onScreen())
    }

    /** J019: on a card account's page (the plain list, no tabs) drags bring the oldest operation's whole row, status line included, above the screen's edge. */
    @Test
    @Config(qualifiers = "h800dp")
    fun cardAccountPage_dragBringsTheLastRowWholeOnTheScreen() {
        val seeded = AccountsSteps.client()
        val (activity, decor) = openWithOperations(seeded, support.PaymentsSteps.cardAccount(seeded), 5)
        drag(decor, 4)
        val row = generateSequence<View>(textView(decor, "Оплата по счёту 1")) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        val shown = Rect()
        assertTrue("the oldest row shows whole: " + AppHarness.texts(activity), row.getGlobalVisibleRect(shown) && shown.height() == row.height)
    }

    /** The account gets [count] operations "Оплата по счёту 1…count", oldest first; after sign-in its row opens its page. Gives the activity and its decor. */
    private fun openWithOperations(seeded: AccountsSteps.Seeded, account: backend.Bank.Account, count: Int): Pair<android.app.Activity, View> {
        (1..count).forEach { TransactionRoutes.addOperation(AppHarness.backend.bank(), account, "Credit", BigDecimal("100"), "Executed", "ООО Берёзка", "Оплата по счёту $it") }
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { textView(AppHarness.root(activity), account.name) != null }
        ProductSteps.tapText(activity, account.name)
        AppHarness.idle(1000)
        val decor = AppHarness.root(activity)
        AppHarness.until { textView(decor, "Оплата по счёту $count") != null }
        return activity to decor
    }

    /** Slow drags up the screen, from low on it, as a finger makes them. */
    private fun drag(decor: View, times: Int) = repeat(times) {
        val down = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, decor.width / 2f, decor.height * (0.85f - 0.05f * minOf(i, 9)), 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        AppHarness.idle(500)
    }
}
