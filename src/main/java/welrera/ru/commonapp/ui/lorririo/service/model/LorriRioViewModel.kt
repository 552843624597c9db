/*
 * Loads agents and paged transactions for one point through PointApi and publishes each step as a
 * LorriRioState on state. setPointId must be called first, because every load returns without
 * doing anything while pointId is empty. selectTransactionType clears the cursor and fetches a
 * first page, which replaces the cached list; loadMoreIfNeeded then appends further pages, using
 * the server's nextId as the cursor. The two transaction requests share currentRequest, so
 * starting one disposes the one in flight. Every subscription is also added to disposables, which
 * onCleared clears.
 */
package welrera.ru.commonapp.ui.lorririo.service.model

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.points.PointApi
import logging.warnThrowableMessage
import java.util.Date
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import lorririo.Agent
import lorririo.PeriodFilter
import lorririo.TransactionFilter
import lorririo.Transaction2
import lorririo.TransactionType
import lorririo.TransactionsRequestParams
import lorririo.TransactionsResponse

class LorriRioViewModel(
    private val lorririoInteractor: PointApi
) : ViewModel() {

    private val mutableState: MutableLiveData<LorriRioState> = MutableLiveData()
    val state: LiveData<LorriRioState> = mutableState

    private val disposables = CompositeDisposable()
    /**
     * The single transactions request in flight, whether first page or next page; agents requests
     * are not tracked here.
     */
    private var currentRequest: Disposable? = null
    /**
     * Keeps loadMoreIfNeeded from starting a second page request; it is set only while a next-page
     * request runs.
     */
    private var loading: Boolean = false

    private val agents = mutableListOf<Agent>()
    private val transactions = mutableListOf<Transaction2>()

    private var pointId: String = ""
    /**
     * Server-issued id of the next page; empty means no further page is known, which stops paging.
     */
    private var cursor: String = ""

    // Each transaction yields one entry for its invoice and one for its refund, if present.
    private fun expandTransactionTypes(
        transactions: List<Transaction2>
    ): List<Transaction2> {
        // For example, a transaction with both invoiceDate and refundedDate yields two copies
        // typed Invoice and Refund, while one with neither date is dropped.
        return transactions.fold(mutableListOf()) { list, transaction ->
            transaction.apply {
                if (invoiceDate != null)
                    list.add(copy(type = TransactionType.Invoice))

                if (refundedDate != null)
                    list.add(copy(type = TransactionType.Refund))
            }

            list
        }
    }

    private fun createTransactionsRequest(
        transactionTypes: List<TransactionType>
    ): TransactionsRequestParams {
        val current = Date()

        // Always asks for the whole span from the epoch start, Date(0), up to now, 20 per page,
        // with no status filter.
        return TransactionsRequestParams(
            periodFilter = PeriodFilter(Date(0), current),
            pageSize = 20,
            statuses = emptyList(),
            types = transactionTypes
        )
    }

    private fun applyTransactionsResponse(response: TransactionsResponse) {
        transactions.clear()

        // On an empty response the cache stays cleared and the cursor keeps its value, which
        // selectTransactionType has already reset.
        if (response.transactions.isEmpty()) {
            mutableState.value = LorriRioState.TransactionsEmpty
            return
        }

        transactions.addAll(expandTransactionTypes(response.transactions))
        // A null nextId is stored as empty, so loadMoreIfNeeded stops requesting pages.
        cursor = response.nextId ?: ""

        mutableState.value = LorriRioState.ShowTransactions(transactions)
    }

    private fun loadMoreTransactions(type: TransactionType) {
        if (pointId.isEmpty() || cursor.isEmpty()) return
        loading = true
        mutableState.value = LorriRioState.MoreTransactionsLoading

        currentRequest?.disposeIfNotDisposed()

        val disposable = lorririoInteractor.getMoreTransactions(pointId, cursor)
            .applySingleSchedulers()
            .subscribe(
                { response ->
                    loading = false

                    // Later pages are not expanded; each item is copied with the type passed in,
                    // which loadMoreIfNeeded takes from the first cached transaction.
                    transactions.addAll(response.transactions.map { it.copy(type = type) })
                    cursor = response.nextId ?: ""

                    mutableState.value = LorriRioState.MoreTransactionsLoadSuccess(transactions)
                },
                {
                    loading = false

                    mutableState.value = LorriRioState.MoreTransactionsLoadError
                }
            )

        disposables.addAll(disposable)
        currentRequest = disposable
    }

    private fun loadTransactions(filter: TransactionFilter) {
        if (pointId.isEmpty())
            return

        mutableState.value = LorriRioState.TransactionsLoading

        currentRequest?.disposeIfNotDisposed()
        // Resetting the flag lets paging resume after this fresh first page, even if a next-page
        // request was just disposed above.
        loading = false

        val disposable = lorririoInteractor.getTransactions(pointId, createTransactionsRequest(filter.types))
            .applySingleSchedulers()
            .subscribe(
                { applyTransactionsResponse(it) },
                {
                    warnThrowableMessage(this, it, "loadRetailPoints failed")

                    mutableState.value = LorriRioState.TransactionsError
                }
            )

        disposables.add(disposable)
        currentRequest = disposable
    }

    fun loadAgents() {
        if (pointId.isEmpty())
            return

        mutableState.value = LorriRioState.AgentsLoading

        val disposable = lorririoInteractor.getAgents(pointId)
            .applySingleSchedulers()
            .subscribe(
                {
                    // Cached agents are replaced, not merged with earlier results.
                    agents.clear()
                    agents.addAll(it)

                    mutableState.value = LorriRioState.ShowAgents(it)
                },
                {
                    warnThrowableMessage(this, it, "loadRetailPoints failed")

                    mutableState.value = LorriRioState.AgentsError
                }
            )

        disposables.add(disposable)
    }

    fun selectTransactionType(type: TransactionFilter) {
        cursor = ""

        loadTransactions(type)
    }

    fun loadMoreIfNeeded() {
        // Pages only when no next-page request is running, a first page is cached and a cursor is
        // known.
        if (loading.not() && transactions.isNotEmpty() && cursor.isNotEmpty()) {
            loadMoreTransactions(transactions.first().type)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stops pending callbacks from writing to state after the model is cleared.
        currentRequest?.disposeIfNotDisposed()
        disposables.clear()
    }

    fun setPointId(pointId: String) {
        this.pointId = pointId
    }
}
