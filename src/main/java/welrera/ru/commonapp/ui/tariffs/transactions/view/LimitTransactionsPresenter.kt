/*
 * Loads a limit and its transactions for the view. The first page comes from getLimitByType, which
 * also fills the period and amount header; later pages come from loadNextPage by page id. Both
 * paths turn results into a page of PaymentDocument items built by TransactionListBuilder and go
 * through loadPage. loadPage cancels any load in progress, shows a loading state and then replaces
 * or appends items. After each list change the presenter resubscribes to the change streams of all
 * items, so an updated document is swapped in by id and the list is shown again.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view

import app.formatting.DateUtils.formatRu
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import java.util.concurrent.TimeUnit
import logging.warnThrowable
import app.transfer.paymenttype.TransactionListBuilder
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.ui.tariffs.transactions.LimitHeaderViewModel
import welrera.ru.utils.formatAmountWithCurrency
import moxy.InjectViewState
import app.tariff.TariffsService
import app.sytalio.PaymentDocument
import app.sytalio.TransactionsListPage as TransactionListItem

@InjectViewState
class LimitTransactionsPresenter(
    private val limitType: String,
    private val limitTransactionsListService: TariffsService,
    private val transactionsListItemMapper: TransactionListBuilder
) :
    BaseMvpPresenter<LimitTransactionsMvpView>() {

    /**
     * Collects documents across pages; it is cleared only when the first page is loaded again.
     */
    private val items: ArrayList<PaymentDocument> = ArrayList()
    private var headerInfo: LimitHeaderViewModel? = null

    /**
     * Page id from the last loaded page, passed to the view together with the items.
     */
    private var nextPageId: String? = null

    private var loadDisposable: Disposable? = null
    private var itemsDisposable: Disposable? = null

    init {
        CommonApp.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialPage()
    }

    fun reload() {
        loadInitialPage()
    }

    fun loadNextPage(nextPageId: String) {
        val pageLoadSingle = limitTransactionsListService
            .loadNextPage(nextPageId)
            .map {
                TransactionListItem(it.nextPageId, transactionsListItemMapper.buildTree(it.elements ?: emptyList()))
            }
        loadPage(pageLoadSingle, true)
    }

    private fun loadInitialPage() {
        // The header is updated on the main thread inside doOnSuccess; only after that does
        // building the item tree move to the io scheduler.
        val listItem = limitTransactionsListService.getLimitByType(limitType)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { limitTransactionsInfo ->
                // Modify view model
                headerInfo = LimitHeaderViewModel(limitTransactionsInfo)

                // Change view state
                viewState.showPeriodAndAmount(
                    formatPeriodTitle(headerInfo!!),
                    formatAmount(headerInfo!!)
                )
                viewState.showHeader(limitTransactionsInfo.header)
            }.observeOn(Schedulers.io())
            .map { limitTransactionsInfo ->
                TransactionListItem(
                    limitTransactionsInfo.nextPageId,
                    transactionsListItemMapper.buildTree(limitTransactionsInfo.elements ?: emptyList())
                )
            }
        loadPage(listItem, false)
    }

    private fun loadPage(pageLoadSingle: Single<TransactionListItem>, nextPageIsLoading: Boolean) {
        // Dispose loading if active
        loadDisposable?.let {
            disposeIfActive(it)
        }

        // Only the initial load is delayed by one second; a next-page load starts at once.
        val flow = if (nextPageIsLoading) {
            pageLoadSingle
        } else {
            pageLoadSingle.delay(1, TimeUnit.SECONDS)
        }
        // The subscription is kept so that a later loadPage call can dispose it before starting
        // another load.
        loadDisposable = flow.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingState(nextPageIsLoading) }
            .subscribe(
                { page: TransactionListItem ->
                    handlePage(nextPageIsLoading, page)
                }, { throwable: Throwable ->
                    handleError(nextPageIsLoading, throwable)
                }
            )

        loadDisposable?.addDestroyableAlt()
    }

    private fun formatPeriodTitle(headerInfo: LimitHeaderViewModel): String {
        // For periodType Day the title is "за" followed by the end date with pattern d MMMM. Any
        // other type shows "c", the start day number only, "по" and the end date with its month.
        // So a range from day 1 to day 31 reads as 1 and 31 with one month name.
        val dateTitle = if (headerInfo.periodType == "Day") {
            "за " + formatRu(headerInfo.dateTo, "d MMMM")
        } else {
            "c " + formatRu(headerInfo.dateFrom, "d") + " по " + formatRu(
                headerInfo.dateTo,
                "d MMMM"
            )
        }
        return dateTitle
    }

    private fun formatAmount(headerInfo: LimitHeaderViewModel) =
        headerInfo.amount.formatAmountWithCurrency("RUR")

    private fun showLoadingState(nextPageIsLoading: Boolean) {
        if (nextPageIsLoading) {
            viewState.showEmptyState()
        } else {
            viewState.showLoader()
        }
    }

    /**
     * Handle new display list item, received from service.
     */
    private fun handlePage(nextPageIsLoading: Boolean, page: TransactionListItem) {
        if (nextPageIsLoading) {
            appendItems(page)
        } else {
            replaceItems(page)
        }
    }

    /**
     * Handle error in page loading.
     */
    private fun handleError(nextPageIsLoading: Boolean, error: Throwable) {
        // A failed next page goes to showFatalError and a failed initial load goes to showError;
        // both are logged afterwards.
        if (nextPageIsLoading) {
            viewState.showFatalError(error)
        } else if (!nextPageIsLoading) {
            viewState.showError(error)
        }

        warnThrowable(error)
    }

    private fun replaceItems(listItem: TransactionListItem) {
        items.clear()
        nextPageId = listItem.nextPageId
        items.addAll(listItem.items)

        showItemsOrEmpty()
    }

    private fun appendItems(listItem: TransactionListItem) {
        nextPageId = listItem.nextPageId
        items.addAll(listItem.items)

        showItemsOrEmpty()
    }

    /**
     * Resubscribing first keeps every current item's change stream observed. For an empty list
     * showTransactions is skipped and only hideLoader is called.
     */
    private fun showItemsOrEmpty() {
        subscribeItemUpdates()

        if (items.isEmpty()) viewState.hideLoader()
        else viewState.showTransactions(items, nextPageId)
    }

    /**
     * Replaces the previous subscription with one merged stream of observeChanges from every
     * current item. Each emission is handled on the main thread by updateItem, which calls
     * showItemsOrEmpty and so resubscribes again.
     */
    private fun subscribeItemUpdates() {
        // Dispose changes
        itemsDisposable?.let {
            disposeIfActive(it)
        }

        // Observe item changes
        itemsDisposable = Observable.merge(items.map { it.observeChanges() })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { item ->
                    updateItem(item)
                }, { throwable ->
                    warnThrowable(throwable)
                }
            )
            .addDestroyableAlt()
    }

    private fun updateItem(item: PaymentDocument) {
        items.replaceById(item)
        showItemsOrEmpty()
    }

    /**
     * Swaps the first item with a matching id in place, keeping its position; an id that is not
     * found leaves the list unchanged.
     */
    private fun ArrayList<PaymentDocument>.replaceById(item: PaymentDocument) {
        indexOfFirst {
            it.id == item.id
        }.let { index ->
            if (index > -1) {
                removeAt(index)
                add(index, item)
            }
        }
    }

    private fun disposeIfActive(disposable: Disposable) {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
