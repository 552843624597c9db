package welrera.ru.commonapp.ui.transactionspager.alltransactions

import app.sytalio.PaymentDocument
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistorySteps

/** J071: the templates list. */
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

    // One sign-in a class: a second sign-in in the same run does not reach the main screen yet (support/SignIn).
    @Test
    fun j071_templatesAreListedUnderTheirNames() {
        val seeded = HistorySteps.client()
        val ops = (0 until 8).map { HistorySteps.operation(seeded, "Credit", "${100 + it}.00", "Executed", minutesAgo = 60L - it) }
        ops[3].apply { inFavorites = true; favoriteName = "Аренда" }
        ops[7].apply { inFavorites = true; favoriteName = "Связь" }
        val other = HistorySteps.client()
        HistorySteps.operation(other, "Credit", "5.00", "Executed")
        val activity = HistorySteps.signIn(seeded)

        // J071: the templates list shows the starred payments under their names, newest first.
        val favorites = support.HistoryComponents.favoritesPresenter()
        val templates = Recorder().also { favorites.attachView(it) }
        AppHarness.until { "list" in templates.calls }
        assertEquals(listOf("Связь", "Аренда"), templates.shown.map { it.description.toString() })
    }
}
