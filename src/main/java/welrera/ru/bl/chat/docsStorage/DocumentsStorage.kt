/*
 * Runs a documents search whose results arrive as comet pushes, not as the response of the
 * request. search and loadNextPage each tag their request with a fresh UUID, start a waiting timer
 * and fire the interactor call. The shared push subscription keeps only pushes carrying the
 * current id, and its handler stops the timer and appends the converted page. Every outcome goes
 * out through the state subject, while dispose cancels pending calls, the subscription and the
 * timer.
 */
package welrera.ru.bl.chat.docsStorage

import app.converter.Converter
import app.documents2.DocumentsPageDto
import app.logging.errorThrowable
import app.logging.errorThrowableMessage
import app.uuid.UuidGenerator
import documents.AttachmentMetricType
import documents.Document
import documents.DocumentFilter
import documents.DocumentStorageMetric
import documents.DocumentsPage
import interactor.DocsInteractor as DocumentsInteractor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import welrera.ru.bl.chat.util.pushWaitingTimer.WaitingTimer
import welrera.ru.bl.chat.util.pushWaitingTimer.WaitingTimerFactory
import app.comet.AttachmentsGettingCompleted
import app.comet.AttachmentsPageGettingCompleted
import app.comet.BasePayload as CometEvent
import app.comet.OperationSource
import welrera.ru.utils.disposeIfNotDisposed
import java.util.concurrent.TimeUnit

class DocumentsStorage(
    private val interactor: DocumentsInteractor,
    private val cometService: OperationSource,
    private val documentsPageMapper: Converter<DocumentsPageDto, DocumentsPage>,
    private val pushWaitingTimerFactory: WaitingTimerFactory,
    private val uuidGenerator: UuidGenerator
) {

    /**
     * Replaced by startPushTimeout and cleared when a matching push arrives, so at most one wait
     * is pending.
     */
    @Volatile
    private var pushTimer: WaitingTimer? = null

    private var pushSubscription: Disposable? = null

    /**
     * Read by the push filter on the comet thread without the lock; once a new search starts,
     * pushes for the older one are dropped.
     */
    @Volatile
    private var searchId: String = ""

    @Volatile
    private var nextPageId: String = ""

    /**
     * Empty means no further page is known, which makes loadNextPage return early, as it also does
     * before any search.
     */
    @Volatile
    private var nextPageCursor: String = ""

    private val disposables = CompositeDisposable()

    /**
     * filter and taskId are kept so that any error can offer repeating the last search.
     */
    private var filter: DocumentFilter = DocumentFilter()
    private var taskId: String = ""
    private val stateSubject = BehaviorSubject.create<SearchState>()
    /**
     * Pages are appended here across loadNextPage calls. Loaded receives a copy of this list.
     */
    private val documents = mutableListOf<Document>()

    val state: Observable<SearchState>
        get() = stateSubject

    private fun createPushSubscription(): Disposable {
        // Matching pushes arriving within 500 ms of each other collapse into the last one, and
        // each delivered push waits out that pause. An error ends this subscription, so no pushes
        // are handled until ensurePushSubscription runs again.
        return cometService.activeOperations
            // Only pushes answering the current search or next-page request are handled
            .filter { event ->
                when (event) {
                    is AttachmentsGettingCompleted -> event.isOperation(this.searchId)
                    is AttachmentsPageGettingCompleted -> event.isOperation(this.nextPageId)
                    else -> false
                }
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({ onSearchPushReceived(it) }, { error ->
                errorThrowableMessage(error, "Processing a push failed")
                emitError(error)
            })
    }

    private fun ensurePushSubscription() {
        // The subscription is shared by every later search and page request, and is created again
        // once dispose() or an error of the push stream has ended it.
        if (pushSubscription?.isDisposed != false) {
            pushSubscription = createPushSubscription()
        }
    }

    @Synchronized
    private fun onSearchPushReceived(event: CometEvent) {
        // The awaited push has come, so the timeout must not later replace the Loaded state with
        // an error.
        disposePushTimer()

        when (event) {
            is AttachmentsGettingCompleted -> handleSearchResult(event.getData(), true)
            is AttachmentsPageGettingCompleted -> handleSearchResult(event.getData(), false)
            else -> throw IllegalArgumentException("Unsupported documents storage comet event")
        }
    }

    @Synchronized
    private fun emitErrorWithRetry(retryAction: SearchRetryAction, error: Throwable?) {
        emitState(SearchState.ErrorStateWithRetry(retryAction, error))
    }

    @Synchronized
    private fun emitError(error: Throwable) {
        // The retry always repeats the whole search with the stored filter and task, also when a
        // next page request failed.
        emitErrorWithRetry(SearchRetryAction.Search(filter, taskId), error)
    }

    @Synchronized
    private fun emitState(state: SearchState) {
        stateSubject.onNext(state)
    }

    private fun reportMetric(metric: DocumentStorageMetric, fromCache: Boolean) {
        // Tied to disposables so dispose cancels it; a failure is only logged and never reaches
        // the state.
        interactor.sendMetric(metric, fromCache)
            .subscribe(
                {},
                { errorThrowableMessage(it, "Failed to report document storage metric") }
            )
            .also(::addDisposable)
    }

    private fun reportFilterMetrics(
        filter: DocumentFilter,
        searchId: String,
        taskId: String,
        fromCache: Boolean
    ) {
        // Empty ids are reported as null. For example, text "pdf" plus a type filter sends
        // SEARCHED and FILTERED, while no text and no filters send nothing.
        val taskIdOrNull = taskId.takeIf { it.isNotEmpty() }
        val searchIdOrNull = searchId.takeIf { it.isNotEmpty() }

        if (filter.text.isNotEmpty()) {
            reportMetric(
                DocumentStorageMetric(
                    AttachmentMetricType.SEARCHED,
                    taskIdOrNull,
                    searchIdOrNull,
                    null
                ),
                fromCache
            )
        }

        if (filter.dateFilter.isAnyDateEnabled || filter.types.isNotEmpty() || filter.authors.isNotEmpty()) {
            reportMetric(
                DocumentStorageMetric(
                    AttachmentMetricType.FILTERED,
                    taskIdOrNull,
                    searchIdOrNull,
                    null
                ),
                fromCache
            )
        }
    }

    private fun addDisposable(d: Disposable) = disposables.add(d)

    @Synchronized
    private fun startPushTimeout() {
        // Any earlier wait is stopped first so that only the newest request can time out.
        disposePushTimer()

        pushTimer = pushWaitingTimerFactory.createTimer(30) {
            val error = Throwable("Comet push waiting timeout")
            errorThrowable(error)
            emitError(error)
        }
            .also { it.start() }
    }

    @Synchronized
    private fun disposePushTimer() {
        pushTimer?.dispose()
        pushTimer = null
    }

    /**
     * Runs under the lock of onSearchPushReceived, which guards the documents list.
     */
    private fun handleSearchResult(data: DocumentsPageDto, isFirstPage: Boolean) {
        val page = documentsPageMapper.convert(data)

        if (isFirstPage) {
            // A new search replaces earlier results, and a next page adds to them, so two pages of
            // 20 give a Loaded list of 40.
            documents.clear()
        }

        documents.addAll(page.documents)
        // A null id from the mapper marks the last page and stops further loadNextPage calls.
        nextPageCursor = page.nextPageId ?: ""

        emitState(SearchState.Loaded(documents.toList(), page.nextPageId != null))
    }

    fun reportDownloaded(fileId: String, fromCache: Boolean) {
        reportMetric(
            DocumentStorageMetric(
                AttachmentMetricType.DOWNLOADED,
                taskId,
                searchId,
                fileId
            ),
            fromCache
        )
    }

    fun reportForwarded(fileId: String, fromCache: Boolean) {
        reportMetric(
            DocumentStorageMetric(
                AttachmentMetricType.FORWARDED,
                taskId,
                searchId,
                fileId
            ),
            fromCache
        )
    }

    fun reportOpened(fromCache: Boolean) {
        reportMetric(
            DocumentStorageMetric(
                AttachmentMetricType.OPENED,
                taskId,
                searchId,
                null
            ),
            fromCache
        )
    }

    @Synchronized
    fun search(filter: DocumentFilter, taskId: String, fromCache: Boolean) {
        this.filter = filter
        this.taskId = taskId

        // The subscription and searchId are set before the request is sent, so the push answering
        // it is matched.
        ensurePushSubscription()
        searchId = uuidGenerator.generateUuid()
        emitState(SearchState.Loading)
        startPushTimeout()
        reportFilterMetrics(filter, searchId, taskId, fromCache)

        // The call only starts the operation; results come back as the push carrying this
        // searchId, so success needs no handling here.
        interactor
            .search(filter, taskId, searchId, fromCache)
            .subscribe(
                {},
                { error ->
                    errorThrowableMessage(error, "Failed to start documents search")
                    emitError(error)
                }
            )
            .also(::addDisposable)
    }

    @Synchronized
    fun checkHasDocuments(taskId: String, fromCache: Boolean) {
        // Unlike search, the answer comes straight from the call, with no push and no timer.
        ensurePushSubscription()
        emitState(SearchState.Loading)

        interactor.hasDocuments(taskId, fromCache)
            .subscribe(
                { response ->
                    emitState(
                        SearchState.HasDocumentsCheckResult(response.hasDocuments, taskId)
                    )
                },
                { error ->
                    errorThrowableMessage(error, "Failed to check if the task has any documents")
                    emitErrorWithRetry(SearchRetryAction.CheckHasDocuments(taskId), error)
                }
            )
            .also(::addDisposable)
    }

    @Synchronized
    fun dispose() {
        // clear, unlike dispose, leaves the container usable, so search can run again afterwards.
        disposables.clear()
        pushSubscription.disposeIfNotDisposed()
        disposePushTimer()
    }

    @Synchronized
    fun loadNextPage(fromCache: Boolean) {
        if (nextPageCursor.isEmpty()) return

        startPushTimeout()
        // A fresh id makes pushes for earlier page requests fail the filter.
        nextPageId = uuidGenerator.generateUuid()

        interactor
            .nextPage(nextPageCursor, nextPageId, fromCache)
            .subscribe(
                {},
                { error ->
                    errorThrowableMessage(error, "Failed to get next page of the documents search result")
                    emitError(error)
                }
            )
            .also(disposables::add)
    }

    companion object
}
