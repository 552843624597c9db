/*
 * Drives a paged, searchable list of support tickets: it fetches pages through ChatInteractor,
 * maps them to ListRow items with TicketMapper and publishes TicketsViewState values. Three
 * request paths share one loadSubscription and the tickets list. loadFirstPage replaces the
 * content on start or refresh, startNextPageLoad appends a page behind a trailing NextPageRow
 * footer, and reloadTickets replaces the content for a new search. Search text goes through
 * queryRelay, which is subscribed only on the first onQueryChanged call, and is debounced and
 * filtered before it resets currentPage and reloads. Each new request disposes the previous one,
 * so only the latest response changes state.
 */
package welrera.ru.commonapp.ui.chat.tickets.viewmodel

import app.chat.di.ChatInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.chat.tickets.view.TicketSheetAction
import welrera.ru.commonapp.ui.chat.tickets.view.TicketsViewState
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.injection.support.PaginationScrollListener
import app.tickets.dto.TicketsSearchParamsDto
import app.tickets.ClientTicketsResponseDto
import app.ticket.list.ListRow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class TicketsViewModel(
    private val chatInteractor: ChatInteractor,
    private val ticketsMapper: TicketMapper,
) : BaseViewModel<TicketSheetAction, TicketsViewState>() {

    /**
     * Holds the server's totalTicketCount, not a page count; observePagination compares it with
     * the number of rows shown.
     */
    private var totalPages = 0

    private var searchQuery: String? = null
    private var searchSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null

    /**
     * Accumulated rows, possibly ending in one NextPageRow footer; every emitted state gets a
     * toList() copy, so later mutation does not alter states already published.
     */
    private val tickets = LinkedList<ListRow>()

    /**
     * One-based page number, reset to 1 by loadFirstPage and by each accepted search, raised by
     * one per pagination trigger.
     */
    private var currentPage = 1

    init {
        // The first load runs with isRefresh false, so the screen shows the full Loading state.
        loadFirstPage(false)
    }

    // An empty query resets the search; otherwise at least 3 non-blank characters are required.
    private fun isQueryValid(query: String): Boolean {
        return query.isEmpty() || (query.trim().isNotEmpty() && query.trim().length >= 3)
    }

    /**
     * True while a footer row is last, which covers both a page request in flight and a failed one
     * waiting for a tap.
     */
    private fun isLastItemLoading(): Boolean {
        return tickets.lastOrNull() is ListRow.NextPageRow
    }

    private fun startNextPageLoad() {
        loadSubscription.disposeIfNotDisposed()
        // Appends NextPageRow(true) and emits it before the request, so the list shows a loading
        // footer; on error setLoading(false) swaps it for NextPageRow(false), which
        // onTicketClicked treats as a retry.
        setLoading(true)
        loadSubscription = chatInteractor
            .getTicketsList(
                TicketsSearchParamsDto(
                    pageNumber = currentPage,
                    pageSize = PAGE_SIZE,
                    searchQuery = searchQuery ?: EMPTY_QUERY,
                )
            )
            .applySingleSchedulers()
            .subscribe({ response: ClientTicketsResponseDto ->
                val newTicketsList = ticketsMapper.convert(response.tickets ?: emptyList())
                totalPages = response.totalTicketCount ?: 0
                // applyTickets drops the footer before appending, so a successful page leaves no
                // placeholder behind.
                applyTickets(
                    newTicketsList
                )
            }) { error ->
                setLoading(false)
                warnThrowableMessage(error, "tickets failed")
            }
    }

    fun loadFirstPage(isRefresh: Boolean) {
        loadSubscription.disposeIfNotDisposed()
        currentPage = 1
        loadSubscription = chatInteractor
            .getTicketsList(
                TicketsSearchParamsDto(
                    pageNumber = currentPage,
                    pageSize = PAGE_SIZE,
                    searchQuery = searchQuery ?: EMPTY_QUERY,
                )
            )
            .applySingleSchedulers()
            .doOnSubscribe {
                // A refresh keeps the current content visible instead of the loading state
                if (!isRefresh) {
                    state.value = TicketsViewState.Loading
                }
            }
            .subscribe({ response: ClientTicketsResponseDto ->
                val newTicketsList = ticketsMapper.convert(response.tickets ?: emptyList())
                totalPages = response.totalTicketCount ?: 0
                // An empty first page leaves the old tickets in memory. Without a query the screen
                // shows Empty, with a query it shows Initial.
                if (newTicketsList.isEmpty()) {
                    state.value = stateForQueryValue(searchQuery)
                    return@subscribe
                }
                // Clearing first makes a refresh replace the rows instead of duplicating them.
                tickets.clear()
                tickets.addAll(newTicketsList)
                state.value = TicketsViewState.LoadingSuccess(
                    tickets = tickets.toList(),
                    isSearchingResult = false,
                )
            }) { error ->
                state.value = TicketsViewState.Error
                warnThrowableMessage(error, "tickets failed")
            }
    }

    fun observePagination(paginationObservable: Observable<PaginationScrollListener.LoadMorePagesInfo>) {
        attach(paginationObservable
            .subscribe { loadMorePagesInfo: PaginationScrollListener.LoadMorePagesInfo ->
                val itemCount: Int = loadMorePagesInfo.currentItemsCount
                val direction: PaginationScrollListener.Direction = loadMorePagesInfo.direction
                // For example, with 20 rows shown and totalTicketCount 20 no further page is
                // requested; with 0 rows nothing is loaded either.
                if (itemCount == 0 || itemCount >= totalPages) return@subscribe
                if (isLastItemLoading()) return@subscribe
                // Only the PREVIOUS direction loads more; currentPage is raised before the call so
                // the request asks for the new page.
                if (direction === PaginationScrollListener.Direction.PREVIOUS) {
                    currentPage++
                    startNextPageLoad()
                }
            }
        )
    }

    fun onTicketClicked(ticket: ListRow) {
        if (ticket is ListRow.TicketRow) {
            // A null comment or file list is passed on as an empty string or empty list.
            sendEvent(TicketSheetAction.OpenTicketBottomSheet(
                ticket.comment ?: EMPTY_QUERY,
                ticket.files ?: emptyList(),
            ))
        } else if (ticket is ListRow.NextPageRow) {
            // Tapping the footer requests the same currentPage again, so a failed page is retried
            // rather than skipped.
            startNextPageLoad()
        }
    }

    fun getPrefetchDistance(): Int = PREFETCH_DISTANCE


    /**
     * A PublishSubject drops values sent before anyone subscribes, which is why onQueryChanged
     * creates the subscription before calling onNext.
     */
    private var queryRelay = PublishSubject.create<String>()

    fun onQueryChanged(query: String) {
        if (searchSubscription == null) {
            searchSubscription = createSearchSubscription()
        }
        queryRelay.onNext(query)
    }

    override fun onCleared() {
        super.onCleared()
        searchSubscription.disposeIfNotDisposed()
        searchSubscription = null
        loadSubscription.disposeIfNotDisposed()
        loadSubscription = null
    }

    private fun createSearchSubscription(): Disposable {
        // Typing pauses of 500 ms are awaited, then at most one query per second passes on the
        // main thread, where state and tickets are touched. Repeated text is skipped and
        // isQueryValid drops short input: "ab" is ignored, "abc" reloads and "" resets the search
        // to all tickets.
        return queryRelay
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(500, TimeUnit.MILLISECONDS)
            .throttleLast(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .compose { queries -> queries.distinctUntilChanged() }
            .filter { query: String -> isQueryValid(query) }
            .subscribe { searchQueryText: String ->
                searchQuery = searchQueryText.trim()
                currentPage = 1
                reloadTickets()
            }
    }

    /**
     * Called only from a successful page load, after setLoading(true) has placed the footer.
     */
    private fun applyTickets(newTicketsList: List<ListRow>) {
        if (tickets.lastOrNull() is ListRow.NextPageRow) {
            tickets.removeLast()
        }
        tickets.addAll(newTicketsList)
        state.value = TicketsViewState.LoadingSuccess(
            tickets = tickets.toList(),
            isSearchingResult = false,
        )
    }

    private fun stateForQueryValue(query: String?): TicketsViewState {
        // A null or empty query gives Empty; any stored search text gives Initial.
        return if (query.isNullOrEmpty()) TicketsViewState.Empty else TicketsViewState.Initial
    }

    private fun setLoading(loading: Boolean) {
        if (tickets.lastOrNull() is ListRow.NextPageRow) {
            tickets.removeLast()
        }
        tickets.add(ListRow.NextPageRow(loading))
        state.value = TicketsViewState.LoadingSuccess(
            tickets = tickets.toList(),
            isSearchingResult = false,
        )
    }

    private fun reloadTickets() {
        loadSubscription.disposeIfNotDisposed()
        loadSubscription = chatInteractor
            .getTicketsList(
                TicketsSearchParamsDto(
                    pageNumber = currentPage,
                    pageSize = PAGE_SIZE,
                    searchQuery = searchQuery ?: EMPTY_QUERY,
                )
            )
            .applySingleSchedulers()
            .doOnSubscribe {
                // Unlike loadFirstPage, a search always shows the full Loading state.
                state.value = TicketsViewState.Loading
            }
            .subscribe({ response: ClientTicketsResponseDto ->
                val newTicketsList = ticketsMapper.convert(response.tickets ?: emptyList())
                totalPages = response.totalTicketCount ?: 0
                // An empty search result always shows Initial and keeps the previous rows in
                // memory.
                if (newTicketsList.isEmpty()) {
                    state.value = TicketsViewState.Initial
                    return@subscribe
                }
                tickets.clear()
                tickets.addAll(newTicketsList)
                // isSearchingResult is true only on this path; the other paths always emit false.
                state.value = TicketsViewState.LoadingSuccess(
                    tickets = tickets.toList(),
                    isSearchingResult = true,
                )
            }) { error ->
                state.value = TicketsViewState.Error
                warnThrowableMessage(error, "tickets failed")
            }
    }

    companion object {
        private const val EMPTY_QUERY = ""
        /**
         * Rows requested per page in every request.
         */
        private const val PAGE_SIZE = 20
        /**
         * Returned unchanged by getPrefetchDistance.
         */
        private const val PREFETCH_DISTANCE = 5
    }
}
