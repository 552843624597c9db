/*
 * Presenter for a transactions list narrowed by user filters and search text. It starts from a
 * request built from pagerContext and the injected origin provider. It then rebuilds
 * currentRequest from each TransactionsFilter event it receives. For every change it passes a new
 * DocumentsProvider to the base applyFilter. searchString and currentRequest are shared by those
 * providers and change only when a provider's documents is read, not when the provider is created.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import app.injection.account.BankAccountFilter
import app.analytics6.CommandListener
import app.analytics5.ConfirmFilterEvent
import app.event.EventHolder
import javax.inject.Provider
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter
import moxy.InjectViewState
import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import app.sytalio.DocumentsProvider
import app.sytalio.SytaLioRepository
import app.transactions.filter.TransactionsFilter
import app.transactions.filter.TransactionsFilterView as TransactionsFilterInteractor
import app.transactions.TransactionStream

@InjectViewState
class FilteredTransactionsPresenter constructor(
    private val transactionsFilterInteractor: TransactionsFilterInteractor,
    private val analyticsTracker: CommandListener,
    private val pagerContext: BankAccountFilter,
    transactionsListService: SytaLioRepository,
    originFilter: Provider<DocumentsProvider>,
    transactionActionsNotifier: TransactionStream

) : AllTransactionsPresenter(
    transactionsListService,
    originFilter,
    transactionActionsNotifier,
    analyticsTracker

) {

    /**
     * Last text passed to onSearchChanged. A rebuilt request gets it back unless it is null or
     * empty.
     */
    private var searchString: String? = null
    private val pageSize = 15

    /**
     * Starting request. The bank account comes from pagerContext, and status, date and bank code
     * come from originFilter. The page size is this class's 15, not the origin's own. If the
     * origin has no filterBy or no date, the !! throws while the presenter is being built.
     */
    private var currentRequest: FilterDTO = FilterDTO(
        filterBy = FilterBy(
            bankAccount = pagerContext.getBankAccountId(),
            status = originFilter.get().documents.filterBy?.status,
            date = originFilter.get().documents.filterBy?.date!!,
        ),
        pageSize = pageSize,
        bankCode = originFilter.get().documents.getBankCode(),
    )

    private fun applyFilterToList(event: EventHolder<TransactionsFilter>) {
        publishFilteredList(event.eventData)
    }

    /**
     * Builds FilterBy from the filter's sets, replaces currentRequest and puts the saved search
     * text back on it. bankAccount is the first selected account, and bankAccounts holds all
     * selected ids without duplicates. category carries the value only when one type is selected.
     * With none, or two or more, it is null.
     */
    private fun publishFilteredList(filter: TransactionsFilter) {
        super.applyFilter(
            object : DocumentsProvider {
                override val documents: FilterDTO get() {
                    val filters = FilterBy(
                        bankAccount = filter.bankAccountSet.firstOrNull()?.id,

                        status = filter.transactionStatusSet.map { it.value },

                        date = FilterDate(
                            filter.dateRange.dateFrom,
                            filter.dateRange.dateTo,
                        ),
                        syvinor = filter.obdatorSet.map { it.id },
                        bankAccounts = filter.bankAccountSet.map { it.id }.distinct(),
                        category = if (filter.outInComeSet.size <= 1) filter.outInComeSet.firstOrNull()?.value else null,
                        enableSbpTransactions = filter.enableSbpTransactions,
                    )
                    currentRequest = FilterDTO(
                        filterBy = filters,
                        pageSize = pageSize,
                        bankCode = pagerContext.getBankCode(),
                    )

                    // Each rebuild makes a new FilterDTO, so without this the search text would be
                    // dropped whenever the filter changes.
                    if (!searchString.isNullOrEmpty()) currentRequest.setSearchText(searchString)
                    return currentRequest
                }
            },
        )
    }

    fun trackFilterOpened() {
        analyticsTracker.onCommand(ConfirmFilterEvent)
    }

    /**
     * Shows loading and subscribes to filter changes, registering the subscription with
     * addDestroyableAlt. It then loads with the starting currentRequest.
     */
    override fun onFirstViewAttach() {
        transactionsFilterInteractor.showLoading()
        addDestroyableAlt(
            transactionsFilterInteractor.subscribeFilter(
                this::applyFilterToList,
            ),
        )

        super.applyFilter(
            object : DocumentsProvider {
                override val documents: FilterDTO get() {
                    return currentRequest
                }
            },
        )
    }

    /**
     * Sets the text on the existing currentRequest rather than a new one, so the active filters
     * are kept. Both the store and the set run only when the base reads documents.
     */
    fun onSearchChanged(searchStr: String) {
        super.applyFilter(
            object : DocumentsProvider {
                override val documents: FilterDTO get() {
                    searchString = searchStr
                    currentRequest.setSearchText(searchStr)
                    return currentRequest
                }
            },
        )
    }
}
