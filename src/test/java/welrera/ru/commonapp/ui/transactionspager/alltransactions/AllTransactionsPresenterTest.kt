package welrera.ru.commonapp.ui.transactionspager.alltransactions

import app.injection.account.BankAccountFilter
import app.sytalio.PaymentDocument
import com.google.firebase.FirebaseApp
import moxy.MvpDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistorySteps
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsFilterFactory

/** J069: the operations history of an account page, loaded page by page from the bank; J071: the templates list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AllTransactionsPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : AllTransactionsMvpView {
        val calls = ArrayList<String>()
        var shown: List<PaymentDocument> = emptyList()
        var next: String? = null
        override fun hideLoader() { calls += "hideLoader" }
        override fun showError(throwable: Throwable) { calls += "error" }
        override fun showLoader() { calls += "loader" }
        override fun showFatalError(throwable: Throwable) { calls += "fatal" }
        override fun showEmptyState() { calls += "empty" }
        override fun showTransactions(transactions: List<PaymentDocument>, nextCursorId: String?) {
            calls += "list"
            shown = ArrayList(transactions)
            next = nextCursorId
        }
    }

    /** The account page's "all" tab: the view the page builds, and the presenter its @ProvidePresenter hands Moxy. */
    private fun presenterOf(activity: android.app.Activity, accountId: String): AllTransactionsPresenter {
        val context = BankAccountFilter("Welrera", accountId)
        val view = AllTransactionsView(activity, context, TransactionsFilterFactory(context).allTransactionsFilter(), MvpDelegate(activity))
        return view.presenterProvider.get()
    }

    // One sign-in a class: a second sign-in in the same run does not reach the main screen yet (support/SignIn).
    @Test
    fun j069_j071_accountHistoryPagesNewestFirst_aFailedPageIsReportedApart_andTemplatesAreListed() {
        val seeded = HistorySteps.client()
        val ops = (0 until 21).map { HistorySteps.operation(seeded, "Credit", "${100 + it}.00", "Executed", minutesAgo = 60L - it) }
        ops[3].apply { inFavorites = true; favoriteName = "Аренда" }
        ops[7].apply { inFavorites = true; favoriteName = "Связь" }
        val other = HistorySteps.client()
        HistorySteps.operation(other, "Credit", "5.00", "Executed")
        val activity = HistorySteps.signIn(seeded)

        // J069: the account page's history, newest first, 20 a page; the next page is appended.
        val presenter = presenterOf(activity, seeded.account.id)
        val view = Recorder().also { presenter.attachView(it) }
        AppHarness.until { "list" in view.calls }
        assertEquals(listOf("loader", "list"), view.calls)
        assertEquals(20, view.shown.size)
        assertEquals("21", view.shown.first().docNumber)
        assertTrue(view.next != null)

        presenter.loadNextPage()
        AppHarness.until { view.shown.size > 20 }
        assertEquals(21, view.shown.size)
        assertEquals(null, view.next)
        assertEquals(listOf("1"), view.shown.drop(20).map { it.docNumber })

        // A failed next page keeps the list shown and is reported as fatal, not as a failed first load.
        presenter.loadNextPage("expired-page")
        AppHarness.until { "fatal" in view.calls }
        assertEquals("fatal", view.calls.last())
        assertEquals(21, view.shown.size)

        // J071: the templates list shows the starred payments under their names, newest first.
        val favorites = support.HistoryComponents.favoritesPresenter()
        val templates = Recorder().also { favorites.attachView(it) }
        AppHarness.until { "list" in templates.calls }
        assertEquals(listOf("Связь", "Аренда"), templates.shown.map { it.description.toString() })
    }
}
