/*
 * Turns typed search text into server search requests and streams the results to subscribers
 * through results(). Text from startSearchRequest goes through a debounced, windowed, filtered
 * query pipeline into beginSearch, which issues a new request id, resets the published state and
 * starts a 30-second timeout. Results do not come back from the request call: they arrive as comet
 * events, filtered by the current search or page request id, and either replace or extend the
 * shared item list. Every change is published as a SearchData snapshot; once the status is Error,
 * only WaitingForFirstResult (a new search) or NotActive can replace it.
 */
package welrera.ru.bl.chat.search

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.converter.Converter
import app.logging.errorThrowableMessage
import app.chat.di.ChatInteractor
import io.reactivex.Single
import io.reactivex.Observable
import app.comet.BasePayload as CometEvent
import app.comet.OperationSource
import app.comet.OperationsResponse
import app.comet.TaskSearchCompleted
import search.dto.SearchFilterDto
import search.dto.SearchResultDto
import search.dto.StartSearchResponseDto
import welrera.ru.utils.disposeIfNotDisposed
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import io.reactivex.subjects.PublishSubject

/**
 * Поиск в чате
 */
class ChatSearchManager(
    private val service: ChatInteractor,
    private val cometService: OperationSource,
    private val searchResultMapper: Converter<SearchResultDto, SearchResult>,
    private val searchType: SearchScope
) {
    companion object {
        /**
         * Milliseconds of quiet required before a typed query or a comet push is acted on.
         */
        const val QUERY_CHANGE_RATE = 500L
        const val REQUEST_CHANGE_RATE = 1000L
        /**
         * Seconds to wait for the first result before failIfWaiting sets Error.
         */
        const val TIME_OUT = 30L
        /**
         * A trimmed length of exactly one less than this yields QueryTooShort; see validateQuery.
         */
        const val QUERY_MIN_LENGTH = 2
    }

    private var timer: Disposable? = null
    private var pushSubscription: Disposable? = null
    private var querySubscription: Disposable? = null
    /**
     * Taken from the completion event and published as resultTotalCount; reset to 0 whenever only
     * a status is emitted.
     */
    private var pageCount = 0
    /**
     * Accumulated results: replaced by a search-completed event and appended to by each page
     * event.
     */
    private val items = Collections.synchronizedList(mutableListOf<SearchResult>())

    /**
     * Serialized because it is fed from the query, push, timer and request callbacks, which may
     * run on different threads.
     */
    private val resultsSubject = PublishSubject.create<SearchData>().toSerialized()
    private val disposables = CompositeDisposable()

    @Volatile
    private var taskId: String = ""

    @Volatile
    private var queryText: String = ""

    @Volatile
    private var pageRequestId = ""

    /**
     * Id of the current search; completion events for any other id are dropped, so late results of
     * an earlier query are ignored.
     */
    @Volatile
    var searchRequestId = ""
        private set

    /**
     * Set from each accepted push and needed to request further pages; empty means no next page
     * can be loaded, and it is published as isNextPageAvailable.
     */
    @Volatile
    private var responseId: String = ""

    private val hasResponseId get() = responseId.isNotEmpty()

    /**
     * Last published status, kept so an Error is not overwritten by results arriving afterwards.
     */
    private var status: SearchState = SearchState.NotActive

    private val queryInput = PublishSubject.create<String>()

    private fun requestSearch(
        taskId: String,
        queryText: String,
        requestId: String,
        isArchive: Boolean
    ): Single<StartSearchResponseDto> =
        if (isArchive)
            when (searchType){
                SearchScope.SEARCH_TASKS_AND_MESSAGES -> service.startSearchTasksArchiveAndMessages(SearchFilterDto(queryText), requestId)
                else -> service.startSearchArchiveMessagesInTask(taskId, SearchFilterDto(queryText), requestId)
            }
        else
            when (searchType){
                SearchScope.SEARCH_TASKS_AND_MESSAGES -> service.startSearchTasksAndMessages(SearchFilterDto(queryText), requestId)
                else -> service.startSearchMessagesInTask(taskId, SearchFilterDto(queryText), requestId)
            }

    /**
     * The window restarts distinctUntilChanged every second, so the same text can be searched
     * again once a new window starts, and switchMap drops the previous request when a newer valid
     * query arrives; taskId is read from the field at each search.
     */
    private fun subscribeToQueries(isArchive: Boolean): Disposable {
        return queryInput
            .debounce(QUERY_CHANGE_RATE, MILLISECONDS)
            .window(REQUEST_CHANGE_RATE, MILLISECONDS)
            .switchMap { obj -> obj.distinctUntilChanged() }
            .filter(::isQueryValid)
            .switchMap { beginSearch(it, taskId, isArchive) }
            .subscribe()
    }

    /**
     * Subscribed once, on the first search; an error terminates this stream and sets Error, and
     * the debounce means a burst of matching pushes within 500 ms yields only the last one.
     */
    private fun subscribeToCometEvents(): Disposable {
        return cometService.getActiveOperations()
            .filter(::passesPushFilter)
            .debounce(QUERY_CHANGE_RATE, MILLISECONDS)
            .subscribe(::onSearchPushReceived) { e ->
                errorThrowableMessage(e, "Processing a push failed")
                setError()
            }
    }

    /**
     * Page events match pageRequestId, which stays empty until loadNextPage.
     */
    private fun passesPushFilter(cometEvent: CometEvent): Boolean = when (cometEvent) {
        is TaskSearchCompleted -> cometEvent.isOperation(searchRequestId)
        is OperationsResponse -> cometEvent.matchesOperation(pageRequestId)
        else -> false
    }

    /**
     * A completion event replaces the items and sets the status from firstItemValue, e.g. 0 gives
     * NothingFound and 12 gives ResultReady; a page event appends its items, so the published list
     * grows page by page.
     */
    @Synchronized
    private fun onSearchPushReceived(event: CometEvent) {
        cancelTimer()
        if (event is TaskSearchCompleted) {
            responseId = event.getText()
            pageCount = event.firstItemValue
            val status =
                if (pageCount > 0) SearchState.ResultReady else SearchState.NothingFound
            val mappedItems = event.getItems().map(searchResultMapper::convert)
            replaceAndPublish(status, mappedItems)
        } else if (event is OperationsResponse) {
            responseId = event.requestId
            val mappedItems = event.items.map(searchResultMapper::convert)
            publishResults(SearchState.ResultReady, mappedItems)
        }
    }

    /**
     * Clears the items and publishes the status with an empty list and a total of 0.
     */
    private fun emitStatus(newStatus: SearchState) {
        pageCount = 0
        replaceAndPublish(newStatus, emptyList())
    }

    @Synchronized
    private fun publishResults(newStatus: SearchState, list: List<SearchResult>) {
        // если уже была ошибка, обновляем статус только после поиска новых результатов или при сбросе...
        if (status != SearchState.Error || newStatus == SearchState.WaitingForFirstResult
            || newStatus == SearchState.NotActive) {
            status = newStatus // cохраняем последний статус
            // The shared list is appended to and then copied, so each subscriber gets a snapshot
            // that later pages do not change.
            items.addAll(list)
            resultsSubject.onNext(SearchData(items.toList(), newStatus, hasResponseId, pageCount, searchRequestId))
        }
    }

    @Synchronized
    private fun replaceAndPublish(newStatus: SearchState, list: List<SearchResult>) {
        items.clear()
        publishResults(newStatus, list)
    }

    private fun setError() {
        emitStatus(SearchState.Error)
    }

    /*
     * Внутренние методы
     */
    @Synchronized
    private fun beginSearch(
        queryText: String,
        taskId: String,
        isArchive: Boolean
    ): Observable<StartSearchResponseDto> {
        // Created lazily, so comet events are only watched after the first search.
        if (pushSubscription == null) {
            pushSubscription = subscribeToCometEvents()
        }

        // A fresh id per search makes pushes for earlier searches fail passesPushFilter.
        val requestId = UUID.randomUUID().toString()
        searchRequestId = requestId
        pageRequestId = ""
        responseId = ""
        this.queryText = queryText
        // WaitingForFirstResult clears the items and is the status that lifts a previous Error.
        emitStatus(SearchState.WaitingForFirstResult)
        startTimeoutTimer()
        return requestSearch(taskId, queryText, requestId, isArchive)
            .onErrorReturn(::onStartSearchError)
            .toObservable()
    }

    /**
     * Sets Error first, then returns an empty response so the failure does not reach the query
     * pipeline and end it.
     */
    private fun onStartSearchError(e: Throwable): StartSearchResponseDto {
        setError()
        errorThrowableMessage(e, "Starting a search request failed")
        return StartSearchResponseDto("", SearchFilterDto(""), "")
    }

    @Synchronized
    private fun startTimeoutTimer() {
        // Only one timeout runs; a new search replaces the old timer.
        timer.disposeIfNotDisposed()
        timer = Single.timer(TIME_OUT, SECONDS)
            .subscribe {
                failIfWaiting()
            }
    }

    /**
     * Publishes nothing and does not change status.
     */
    private fun resetState() {
        searchRequestId = ""
        pageRequestId = ""
        responseId = ""
        pageCount = 0
        items.clear()
        cancelTimer()
    }

    @Synchronized
    private fun cancelTimer() {
        timer.disposeIfNotDisposed()
    }

    @Synchronized
    private fun failIfWaiting() {
        // Only a search still waiting for its first result times out; results or an earlier error
        // make the timer a no-op.
        if (this.status == SearchState.WaitingForFirstResult) {
            setError()
        }
    }


    /*
    * Проверка на достаточную длину строки поиска
    * @return true если подходит и дальше можно искать
    */
    @Synchronized
    private fun validateQuery(query: String) =
        query.isNotBlank()
                // в коротких запросах не тратим отклик сервака
                && if (query.length == QUERY_MIN_LENGTH - 1) {
            // Only a trimmed length of exactly 1 lands here, e.g. "a"; it resets the search and
            // reports QueryTooShort instead of calling the server, while blank text is rejected
            // without any status and length 2 or more passes.
            resetState()
            emitStatus(SearchState.QueryTooShort)
            false
        } else true

    /**
     * Trims again because clearSearch and retrySearch push text that startSearchRequest has not
     * trimmed.
     */
    private fun isQueryValid(query: String): Boolean = validateQuery(query.trim())

    /*
    * PUBLIC API
    * Запускаем и отменяем поиск, запрашиваем страницы, подписываемся на полученные данные
    */

    val searchRequestIdValue get() = searchRequestId

    /**
     * True from the start of a search until clearSearch resets the id.
     */
    fun hasSearchRequest() = searchRequestId.isNotEmpty()

    /**
     * Запросить очередную страницу поиска
     */
    @Synchronized
    fun loadNextPage(isArchive: Boolean) {
        // No response id yet, or after a reset, means there is no page to continue from.
        if (responseId.isEmpty()) {
            return
        }

        // New id per page so only the event answering this request passes the push filter.
        pageRequestId = UUID.randomUUID().toString()
        // сами результаты страницы придут через comet-событие
        if (isArchive) {
            disposables.add(
                service.getNextSearchArchiveResultPage(responseId, pageRequestId)
                    .subscribe({ }) { e ->
                        errorThrowableMessage(e, "Failed to get next page of the search result")
                        setError()
                    }
            )
        } else {
            disposables.add(
                service.getNextSearchResultPage(responseId, pageRequestId)
                    .subscribe({ }) { e ->
                        errorThrowableMessage(e, "Failed to get next page of the search result")
                        setError()
                    }
            )
        }
    }

    @Synchronized
    fun retrySearch() {
        // Re-feeds the last query saved by beginSearch through the same debounced pipeline.
        queryInput.onNext("@#")
        queryInput.onNext(queryText)
    }

    /**
     * Запустить поиск по строке
     */
    @Synchronized
    fun startSearchRequest(query: String, taskId: String = "", isArchive: Boolean) {
        // The pipeline is built once, so isArchive of later calls is ignored until dispose().
        if (querySubscription == null) {
            querySubscription = subscribeToQueries(isArchive)
        }
        // Set before emitting so beginSearch reads this task id.
        this.taskId = taskId
        queryInput.onNext(query.trim())
    }

    @Synchronized
    fun setNothingFound() {
        emitStatus(SearchState.NothingFound)
    }

    @Synchronized
    fun clearSearch() {
        // Trims to blank in the pipeline and is filtered out; the state is then reset without
        // publishing.
        queryInput.onNext(" ")
        resetState()
    }

    @Synchronized
    fun dispose() {
        // clear() rather than dispose() keeps the composite usable for later page requests.
        disposables.clear()
        querySubscription.disposeIfNotDisposed()
        // Nulled so the next startSearchRequest and beginSearch build fresh subscriptions.
        querySubscription = null
        timer.disposeIfNotDisposed()
        pushSubscription.disposeIfNotDisposed()
        pushSubscription = null
    }

    /**
     * Результат поиска
     */
    fun results(): Observable<SearchData> = resultsSubject
}
