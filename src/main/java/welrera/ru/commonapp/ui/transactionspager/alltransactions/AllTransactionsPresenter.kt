/*
 * Shows a paged list of payment documents. A search built from a filter supplies pages, each page
 * either replaces or extends one local list, and the view is redrawn from that list. Every redraw
 * resubscribes to the change stream of each held document, so an edited document is swapped in at
 * its old position, and delete actions from a shared transaction stream remove documents. One
 * disposable holds the current load and another holds the merged change subscription, and each is
 * disposed before a new one starts. The filter must be set through applyFilter before reload or
 * loadTransactionsAndComplete run.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import app.analytics6.CommandListener
import javax.inject.Provider
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import app.transactions.TransactionRef as ActionEvent
import app.transactions.DeleteTransaction
import app.transactions.TransactionStream
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.BankAccountValidator2.isPersonalAccount
import moxy.InjectViewState
import app.payment.analytics.OpenedPaymentEvent
import app.sytalio.DocumentsProvider
import app.sytalio.PaymentDocument
import app.sytalio.SytaLioRepository
import app.sytalio.TransactionsListPage as TransactionListItem
import java.util.concurrent.TimeUnit

@InjectViewState
open class AllTransactionsPresenter(
    private val transactionsListService: SytaLioRepository,
    private var originFilter: Provider<DocumentsProvider>,
    private val transactionActionsNotifier: TransactionStream,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<AllTransactionsMvpView>() {

    /**
     * Assigned only in applyFilter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filter: DocumentsProvider
    private var loadDisposable: Disposable? = null
    private var transactionsDisposable: Disposable? = null
    /**
     * Cursor taken from the most recent page; null means there is no further page, so the
     * no-argument loadNextPage does nothing.
     */
    private var nextPage: String? = null
    private val transactions = arrayListOf<PaymentDocument>()

    private fun replaceTransactions(page: TransactionListItem) {
        transactions.clear()
        nextPage = page.nextPageId
        transactions.addAll(page.items)
        updateView()
    }

    /**
     * Runs on subscribe: a next-page load calls showEmptyState, and a first-page load shows the
     * loader only when the caller asks for it.
     */
    private fun updateLoadingState(loadNextPage: Boolean, showLoaderOnRefresh: Boolean) {
        if (loadNextPage) {
            viewState.showEmptyState()
        } else {
            if (showLoaderOnRefresh) {
                viewState.showLoader()
            }
        }
    }

    private fun appendTransactions(page: TransactionListItem) {
        nextPage = page.nextPageId
        transactions.addAll(page.items)
        updateView()
    }

    private fun Disposable.disposeIfNotDisposed() {
        if (!isDisposed) {
            dispose()
        }
    }

    /**
     * Removes only the first document with a matching id; an unknown id leaves the list as it was.
     */
    private fun removeTransaction(transactions: ArrayList<PaymentDocument>, transactionId: String) {
        transactions
            .firstOrNull { it.id == transactionId }
            ?.let { transactions.remove(it) }
    }

    /**
     * An empty list only hides the loader and never calls showTransactions.
     */
    private fun updateView() {
        subscribeToChanges()
        if (transactions.isEmpty()) {
            viewState.hideLoader()
        } else {
            viewState.showTransactions(transactions, nextPage)
        }
    }

    private fun subscribeToChanges() {
        // Dropping the old merged stream keeps one listener per document; without it each redraw
        // would stack another set, and one change would set off several redraws.
        transactionsDisposable?.disposeIfNotDisposed()
        // An error from any document's stream ends the whole merged subscription until the next
        // updateView builds a new one.
        transactionsDisposable = transactions
            .map { it.observeChanges() }
            .let { Observable.merge(it) }
            .applyObservableSchedulers()
            .subscribe({ updateTransaction(it) }, {
                warnThrowable(it)
            })
            .addDestroyableAlt()
    }

    private fun onTransactionActionInvoked(action: ActionEvent) {
        if (action is DeleteTransaction) {
            deleteTransaction(action.transactionId)
        }
    }

    private fun loadTransactions(
        single: Single<TransactionListItem>,
        loadNextPage: Boolean,
        showLoaderOnRefresh: Boolean
    ) {
        // A new load cancels any load still running, so a slower earlier response cannot overwrite
        // a newer one.
        loadDisposable?.disposeIfNotDisposed()
        loadDisposable = single
            .let {
                // only a refresh of the first page is delayed
                if (!loadNextPage) {
                    it.delay(1, TimeUnit.SECONDS)
                } else {
                    it
                }
            }
            .applySingleSchedulers()
            .doOnSubscribe { updateLoadingState(loadNextPage, showLoaderOnRefresh) }
            .subscribe(
                { applyPage(loadNextPage, it) },
                { handleLoadError(loadNextPage, it) })
        loadDisposable?.addDestroyableAlt()
    }

    private fun applyPage(loadNextPage: Boolean, page: TransactionListItem) {
        if (loadNextPage) {
            appendTransactions(page)
        } else {
            replaceTransactions(page)
        }
    }

    /**
     * Keeps the position: a match at index 2 of 5 is removed and the new item is inserted at index
     * 2; an id not in the list is ignored, so updates for dropped documents are not added back.
     */
    private fun replaceInList(list: ArrayList<PaymentDocument>, item: PaymentDocument) {
        val index = list.indexOfFirst { it.id == item.id }
        if (index > -1) {
            list.removeAt(index)
            list.add(index, item)
        }
    }

    /**
     * A failed next-page load calls showFatalError, a failed refresh calls showError, and both
     * cases are logged.
     */
    private fun handleLoadError(loadNextPage: Boolean, error: Throwable) {
        if (loadNextPage) {
            viewState.showFatalError(error)
        } else {
            if (!loadNextPage) {
                viewState.showError(error)
            }
        }
        warnThrowable(error)
    }

    private fun updateTransaction(item: PaymentDocument) {
        replaceInList(transactions, item)
        updateView()
    }

    fun deleteTransaction(id: String) {
        removeTransaction(transactions, id)
        updateView()
    }

    /**
     * Kept so that reload and loadTransactionsAndComplete reuse it; the first page replaces the
     * list after the one-second delay, with the loader shown.
     */
    fun applyFilter(filter: DocumentsProvider) {
        this.filter = filter
        loadTransactions(transactionsListService.searchDocuments(filter), false, true)
    }

    fun onPaymentOpened(transaction: PaymentDocument, from: OpenedPaymentEvent.PaymentOpenSource) {
        analyticsTracker.onCommand(
            OpenedPaymentEvent(
                from,
                transaction.amountValue?.value,
                isPersonalAccount(transaction.currency)
            )
        )
    }

    /**
     * Appends the page without any delay.
     */
    fun loadNextPage(nextPageId: String) {
        loadTransactions(transactionsListService.loadNextPage(nextPageId), true, false)
    }

    /**
     * Asks for the page after the last one received; does nothing when there is none.
     */
    fun loadNextPage() {
        nextPage?.let { loadNextPage(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first load uses a fresh filter from the provider.
        applyFilter(originFilter.get())
        // Only DeleteTransaction actions change the list; other actions are ignored.
        transactionActionsNotifier.observeTransactions()
            .applyObservableSchedulers()
            .subscribe(
                this::onTransactionActionInvoked,
                { warnThrowableMessage(it, "transactionActionsNotifier error") }
            )
            .addDestroyableAlt()
    }

    /**
     * The emitter completes on success, on error, or when another load disposes this one, so a
     * waiting caller always finishes; load errors still go to handleLoadError, not to the emitter.
     */
    fun loadTransactionsAndComplete(showLoaderOnRefresh: Boolean, emitter: CompletableEmitter) {
        loadTransactions(transactionsListService
            .searchDocuments(filter)
            .applySingleSchedulers()
            .doOnEvent { _, _ ->
                emitter.onComplete()
            }
            .doOnDispose { emitter.onComplete() }, false, showLoaderOnRefresh)
    }

    /**
     * Runs the last search again with the stored filter and always shows the loader.
     */
    fun reload() {
        applyFilter(filter)
    }
}
