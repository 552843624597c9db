/*
 * Drives the document storage screen: it first asks the repository whether the task has any
 * documents, and on a positive answer reports the opening and starts a search with a default
 * filter. Repository states pass through onRepositoryStateChanged, which records the retry action,
 * and then through toViewState into view states. The last loaded result is kept so that filter or
 * download changes can re-render it through repositoryStateSubject without a new search. Debounced
 * text queries are folded into the current filter, and download progress is kept in a URL-keyed
 * map that the mapper uses to mark items. initialize must run before onAttached.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import documents.DocumentFilter
import app.files.DownloadCancelledEvent
import app.files.DownloadError
import app.files.DownloadFileInProgressState
import app.files.DownloadFilesInteractor
import files.DownloadStartedEvent
import app.files.FileEvent
import app.files.FileReadyEvent
import io.reactivex.Observable
import logging.debug
import logging.errorThrowableMessage
import welrera.ru.baseComponent.mvvm.Optional
import welrera.ru.baseComponent.mvvm.StateEventViewModel
import welrera.ru.bl.chat.docsStorage.SearchState
import welrera.ru.bl.chat.docsStorage.DocumentsStorage
import welrera.ru.bl.chat.docsStorage.SearchRetryAction
import welrera.ru.bl.chat.model.message.ForwardedFile
import welrera.ru.commonapp.ui.chat.common.navigation.NavigationEventChannel
import welrera.ru.commonapp.ui.chat.common.navigation.NavigationEventSource
import app.injection.support.PaginationScrollListener
import app.injection.support.SearchQueryStream
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DocsStorageViewModel(
    private val repository: DocumentsStorage,
    private val viewStateMapper: DocsStorageViewStateMapper,
    private val downloadsInteractor: DownloadFilesInteractor,
    private val navigator: NavigationEventChannel<NavigationManager>,
    private val searchQueryDebouncer: SearchQueryStream,
) : StateEventViewModel<DocsStorageViewState, DocsStorageEvent>(),
    NavigationEventSource<NavigationManager> {

    companion object {
        private const val SEARCH_DELAY_MILLIS = 500L
        private const val SEARCH_TIMEOUT_MILLIS = 1000L
    }

    /**
     * Set by initialize; because it is lateinit, calling onAttached first throws when the task id
     * is read.
     */
    private lateinit var taskId: String
    private var isReadOnly: Boolean = false
    private var isFiltering: Boolean = false
    /**
     * Stays null until the first page arrives, so notifyFilterChanged does nothing before then.
     */
    private var lastLoadedState: SearchState.Loaded? = null
    /**
     * Written on each repository state and read by reloadDocuments; Refresh means no retry is
     * pending.
     */
    @Volatile private var retryAction: SearchRetryAction = SearchRetryAction.Refresh

    private val filterLiveData = MutableLiveData<DocumentFilter>()
    /**
     * Carries lastLoadedState back into the view state pipeline. It is merged after doOnNext, so
     * re-emitted states skip onRepositoryStateChanged and leave retryAction unchanged.
     */
    private val repositoryStateSubject: Subject<SearchState> = PublishSubject.create()
    @Volatile private var urlsBeingDownloaded: Map<String, DownloadFileInProgressState> = emptyMap()

    override fun getEvents(): LiveData<NavigationManager> {
        return navigator.getEvents()
    }

    /**
     * Hooks the mapper's item callback to onViewEvent, so clicks on document items are reported
     * and then emitted as events.
     */
    fun initialize(taskId: String, isReadOnly: Boolean) {
        this.taskId = taskId
        this.isReadOnly = isReadOnly
        viewStateMapper.viewEventListener = ::onViewEvent
    }

    /**
     * postValue stores the filter later on the main thread, so getCurrentFilter may still return
     * the previous filter right after this call. A single-character text starts no search: the
     * last loaded list is re-rendered with the filtering flag set. Any other filter clears the
     * flag and searches.
     */
    fun applyFilter(filter: DocumentFilter) {
        filterLiveData.postValue(filter)

        if (filter.isSingleCharacterText()) {
            isFiltering = true
            notifyFilterChanged()
        } else {
            isFiltering = false
            repository.search(filter, taskId, isReadOnly)
        }
    }

    fun getFilterData() = filterLiveData as LiveData<DocumentFilter>

    fun onSearchQueryChanged(textQuery: String) {
        searchQueryDebouncer.submitQuery(textQuery)
    }

    /**
     * Returns null and does nothing before the first filter is applied; otherwise it re-applies
     * the current filter with empty text, which starts a new search.
     */
    fun clearTextQuery(): Unit? = getCurrentFilter()?.let { applyFilter(it.copy(text = "")) }

    fun reloadDocuments() {
        // Reads the volatile field once, so the whole when sees one value; Refresh has nothing to
        // repeat.
        when (val retryAction = retryAction) {
            is SearchRetryAction.Search         -> repository.search(retryAction.filter, retryAction.taskId, isReadOnly)
            is SearchRetryAction.CheckHasDocuments -> repository.checkHasDocuments(retryAction.taskId, isReadOnly)
            is SearchRetryAction.Refresh        -> Unit
        }
    }

    fun subscribeToPagination(paginationObservable: Observable<PaginationScrollListener.LoadMorePagesInfo>) {
        paginationObservable.subscribe { (currentItemsCount, direction) ->
            if (currentItemsCount == 0) {
                return@subscribe
            }
            if (direction === PaginationScrollListener.Direction.PREVIOUS) {
                repository.loadNextPage(isReadOnly)
            }
        }.addDisposable()
    }

    fun openDocumentsCategory() {
        navigator.post(NavigationManager.DocumentsCategory)
    }

    fun openAllDocuments() {
        navigator.post(NavigationManager.AllDocuments)
    }

    fun openFile(file: ForwardedFile) {
        navigator.post(NavigationManager.SelectTaskToForwardDocument(file))
    }

    override fun onAttached() {
        // The check is started only after all three streams are subscribed.
        subscribeToRepositoryState()
        subscribeToTextSearch()
        subscribeToDownloads()

        repository.checkHasDocuments(taskId, isReadOnly)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the repository in addition to what the base class releases.
        repository.dispose()
    }

    private fun toViewState(repositoryState: SearchState): Optional<DocsStorageViewState> = when (repositoryState) {
        is SearchState.HasDocumentsCheckResult -> Optional.Empty // Handled in onRepositoryStateChanged()
        is SearchState.Loaded                  -> {
            // Remembered so notifyFilterChanged can re-render these documents when the filtering
            // flag or download progress changes.
            lastLoadedState = repositoryState
            Optional.Value(viewStateMapper.mapState(repositoryState, DocsStorageFilteringState(getSelectedCount(), isFiltering), urlsBeingDownloaded))
        }
        else                                   -> Optional.Value(viewStateMapper.mapState(repositoryState, DocsStorageFilteringState(getSelectedCount(), isFiltering), urlsBeingDownloaded))
    }

    private fun onRepositoryStateChanged(repositoryState: SearchState) {
        debug(repositoryState.toString())

        // Only an error state carries a retry action; every other state resets it to Refresh,
        // after which reloadDocuments does nothing.
        retryAction = (repositoryState as? SearchState.ErrorStateWithRetry)?.retryAction ?: SearchRetryAction.Refresh
        when (repositoryState) {
            is SearchState.HasDocumentsCheckResult -> {
                postEvent(DocsStorageEvent.CheckHasDocumentsResult(repositoryState.hasDocuments))
                // With no documents, only the event is posted and no search starts.
                if (repositoryState.hasDocuments) {
                    repository.reportOpened(isReadOnly)
                    applyFilter(DocumentFilter()) // Will start the loading of documents.
                }
            }
            else                                   -> Unit
        }
    }

    /**
     * Side effects run only for states coming from the repository; re-emissions from the subject
     * go straight to mapping. The has-documents result becomes Optional.Empty because the mapper
     * would throw on it.
     */
    private fun subscribeToRepositoryState() {
        repository.state
            .doOnNext(::onRepositoryStateChanged)
            .mergeWith(repositoryStateSubject)
            .map { toViewState(it) }
            .bindStates()
    }

    private fun subscribeToTextSearch() {
        // Queries that arrive before any filter exists are dropped. Otherwise the trimmed text
        // replaces only the filter's text, and the other criteria stay.
        searchQueryDebouncer.observeQuery(SEARCH_DELAY_MILLIS, SEARCH_TIMEOUT_MILLIS)
            .filter { getCurrentFilter() != null }
            .switchMap { textQuery ->
                val currentFilter = getCurrentFilter()!!
                Observable.just(currentFilter.copy(text = textQuery.trim()))
            }
            .subscribe({ applyFilter(it) }, { errorThrowableMessage(it, "Failed to send a text search query") })
            .addDisposable()
    }

    /* Tracks the files being downloaded, so that their progress is shown in the list. */
    private fun subscribeToDownloads() {
        downloadsInteractor.getDownloadedFiles()
            .subscribe(::onDownloadingStateReceived) { errorThrowableMessage(it, "Failed to process a downloading state") }
            .addDisposable()
    }

    /**
     * Builds a copy and swaps it in, so readers always see one whole map. Only in-progress entries
     * stay; started, ready, cancelled and failed downloads drop their URL.
     */
    @Synchronized private fun onDownloadingStateReceived(list: List<FileEvent>) {
        val map = urlsBeingDownloaded.toMutableMap()
        // Events are applied in list order, so a later event for a URL overrides an earlier one;
        // for example, progress followed by ready leaves that URL absent.
        list.forEach {
            when (it) {
                is DownloadFileInProgressState -> map[it.url] = it
                is FileReadyEvent,
                is DownloadCancelledEvent,
                is DownloadStartedEvent,
                is DownloadError                     -> map.remove(it.url)
            }
        }
        // Maps compare by content, so an update that changes nothing triggers no re-render.
        if (urlsBeingDownloaded != map) {
            urlsBeingDownloaded = map
            notifyFilterChanged()
        }
    }

    /**
     * Zero until a filter has been applied.
     */
    private fun getSelectedCount(): Int = getCurrentFilter()?.countActiveFilters() ?: 0

    private fun getCurrentFilter() = filterLiveData.value

    private fun notifyFilterChanged() {
        // The stored result is mapped again with the current selected count, filtering flag and
        // downloads.
        lastLoadedState?.also { repositoryStateSubject.onNext(it) }
    }

    protected fun onViewEvent(viewEvent: DocsStorageEvent) {
        // Download and forward clicks are reported to the repository before the event is emitted.
        // Other events pass through unchanged.
        when (viewEvent) {
            is DocsStorageEvent.Download -> repository.reportDownloaded(viewEvent.item.getDocumentId(), isReadOnly)
            is DocsStorageEvent.Forward  -> repository.reportForwarded(viewEvent.file.fileId, isReadOnly)
            else                         -> Unit
        }

        super.emit(viewEvent)
    }
}
