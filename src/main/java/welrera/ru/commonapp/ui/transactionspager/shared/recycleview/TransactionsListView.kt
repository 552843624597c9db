/*
 * Drives the transactions list screen by switching between four views: a loader, the RecyclerView,
 * an empty placeholder and an error view. Setup in init attaches a layout manager, divider,
 * adapter and an endless-scroll listener to the RecyclerView, and the listener is tied to the same
 * adapter. showLoader fades the loader in and hides the other views. Each result method then fades
 * the loader out and reveals its target view only when that fade ends. Pages reach the adapter
 * through submitPage with their page key, and paging status goes to it through setLoadState.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welrera.ru.baseRecyclerView.EndlessScrollListener
import welrera.ru.baseRecyclerView.PagingAdapter
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsMvpView
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsListLoader
import welrera.ru.design.extensions.fadeIn
import welrera.ru.design.extensions.fadeOut
import welrera.ru.design.extensions.finishVisible
import welrera.ru.design.extensions.hide
import app.sytalio.PaymentDocument

class TransactionsListView(
    private val context: Context,
    transactionsAdapter: TransactionsAdapter,
    private val transactionsList: RecyclerView,
    transactionsLoading: TransactionsListLoader,
    transactionsEmptyList: View,
    transactionsErrorView: View,
    retryBtn: View
) : AllTransactionsMvpView {

    private val adapter: TransactionsAdapter = transactionsAdapter

    /**
     * hide and onEnd run inside the fadeOut callback, so whichever view onEnd reveals
     * appears only after the loader has faded.
     */
    private fun fadeOutLoader(onEnd: () -> Unit) = with(loader) {
        fadeOut {
            hide()
            onEnd.invoke()
        }
    }

    val loader: TransactionsListLoader = transactionsLoading
    val emptyView: View = transactionsEmptyList
    val errorView: View = transactionsErrorView
    private val retryButton: View = retryBtn

    val recyclerView: RecyclerView
        get() = transactionsList

    init {
        val manager = TransactionsLayoutManager()
        val decoration = TransactionsItemDecoration(context)
        // The scroll listener gets the same adapter instance that is set on the list below, so
        // scroll events and submitted pages act on one paging state.
        val scrollListener = EndlessScrollListener(transactionsAdapter, 10)
        transactionsList.run {
            layoutManager = manager
            addItemDecoration(decoration)
            adapter = transactionsAdapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * The empty view is hidden before the page is submitted, and the list becomes visible only
     * after the loader has faded.
     */
    override fun showTransactions(transactionList: List<PaymentDocument>, pageKey: String?) {
        emptyView.hide()
        adapter.submitPage(transactionList, pageKey)
        fadeOutLoader { recyclerView.finishVisible() }
    }

    /**
     * Changes only the adapter's load state to Loading and leaves every view's visibility as it
     * is.
     */
    override fun showEmptyState() {
        adapter.setLoadState(PagingAdapter.LoadState.Loading)
    }

    /**
     * The list is hidden at once, while the empty view waits for the loader's fade-out to finish.
     */
    override fun hideLoader() {
        fadeOutLoader { emptyView.finishVisible() }
        transactionsList.hide()
    }

    /**
     * The list and empty view are left untouched here, so they keep whatever visibility they
     * already had.
     */
    override fun showError(throwable: Throwable) {
        fadeOutLoader { errorView.finishVisible() }
    }

    /**
     * The empty, list and error views are hidden at once; show waits for the fade-in
     * callback.
     */
    override fun showLoader() {
        loader.fadeIn { loader.show() }

        emptyView.hide()
        transactionsList.hide()
        errorView.hide()
    }

    /**
     * Marks the adapter as LoadFailed without fading the loader or showing errorView.
     */
    override fun showFatalError(throwable: Throwable) {
        adapter.setLoadState(PagingAdapter.LoadState.LoadFailed)
    }
}
