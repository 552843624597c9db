/*
 * Loads a paged statement list into a ChatHistoryView and starts statement exports. On first
 * attach it fetches the current filter. Only if that succeeds does it load the first page through
 * getCurrentPage, with a 20-second timeout. Each page result stores its nextPageId in nextCursor,
 * and loadNextPage uses that cursor to fetch the following page. refresh clears the cursor and the
 * list before reloading from the first page. Loading and downloading each keep one subscription,
 * which is passed to disposeIfNotDisposed before a new request of the same kind starts.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import app.filter.view.ChatHistoryView
import formats.StatementFormat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseMvpPresenter
import app.statements.StatementFilter
import app.statements.StatementsManager
import app.sytalio.TransactionsListPage as TransactionsList
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState

@InjectViewState
class StatementListPresenter(private val statementInteractor: StatementsManager): BaseMvpPresenter<ChatHistoryView>() {

    private var loadSubscription: Disposable? = null
    private var downloadSubscription: Disposable? = null
    /**
     * Cursor for the next page: null before the first page and after refresh. A null or empty
     * value means no further page.
     */
    private var nextCursor : String? = null

    override fun onFirstViewAttach() {
        loadFilter()
    }

    private fun loadFilter() {
        statementInteractor
            .getCurrentFilter()
            .applySingleSchedulers()
            .subscribe(this::onLoadFilterSuccess, this::onLoadFilterFailed)
            .addDestroyableAlt()
    }

    private fun onLoadFilterSuccess(filter: StatementFilter) {
        loadStatementList()
    }

    private fun onLoadFilterFailed(error: Throwable) {
        viewState.showError(error)
    }

    fun refresh() {
        nextCursor = null
        viewState.clearList()
        loadStatementList()
    }

    fun downloadStatement(statementFormat: StatementFormat, hasDocuments: Boolean) {
        // The view is told showSuccess before the export request is made, so this does not wait
        // for the export's outcome.
        viewState.showSuccess()

        downloadSubscription.disposeIfNotDisposed()
        downloadSubscription = statementInteractor
            .exportStatements(statementFormat, hasDocuments)
            .applyCompletableSchedulers()
            .subscribe(this::showDownloadProgress, this::onRequestDownloadingStatementFailed)
            .addDestroyableAlt()
    }

    fun loadNextPage() {
        // With no cursor left, an empty list is pushed to the view instead of making a request.
        if (nextCursor.isNullOrEmpty()){
            viewState.showItems(arrayListOf())
            return
        }else {
            loadSubscription.disposeIfNotDisposed()
            // The !! holds because the branch above returns whenever the cursor is null.
            loadSubscription = statementInteractor
                .loadStatementsPage(nextCursor!!)
                .applySingleSchedulers()
                .subscribe(this::onLoadStatementListSuccess, this::onLoadStatementListFailed)
                .addDestroyableAlt()
        }
    }

    private fun loadStatementList() {
        loadSubscription.disposeIfNotDisposed()
        viewState.showEmpty()
        // If getCurrentPage does not emit within TIMEOUT_IN_SECONDS (20 s), a
        // SocketTimeoutException is substituted. It reaches onLoadStatementListFailed like any
        // other error.
        loadSubscription = statementInteractor
            .getCurrentPage()
            .timeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, Single.error(SocketTimeoutException()))
            .applySingleSchedulers()
            .subscribe(this::onLoadStatementListSuccess, this::onLoadStatementListFailed)
            .addDestroyableAlt()
    }

    private fun onLoadStatementListSuccess(data: TransactionsList) {
        // Each page replaces the cursor with its own nextPageId, so paging stops once a page
        // carries none.
        nextCursor = data.nextPageId
        viewState.showItems(data.items)
    }
    private fun onLoadStatementListFailed(error: Throwable) {
        viewState.showError(error)
    }

    private fun onRequestDownloadingStatementFailed(error: Throwable) {
        viewState.showLoadError(error)
    }

    /**
     * Runs when the export Completable completes and reports showDone to the view.
     */
    private fun showDownloadProgress() {
        viewState.showDone()
    }

    private companion object {
        const val TIMEOUT_IN_SECONDS = 20L
    }
}
