/*
 * Drives an archive task screen that can switch between the plain task list and search results,
 * publishing both into one TasksViewState LiveData. loadTasks must run first, because it stores
 * the filter that initialize reads; initialize then runs once, on the first read of viewState.
 * Task states with typing users go through pendingTimedTasks to a timer that merges them back into
 * the list until they expire. Unarchiving calls the interactor, then edits the current item list
 * locally. onCleared disposes every subscription and both repositories.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics6.CommandListener
import app.injection.support.PaginationScrollListener.Direction
import app.injection.support.PaginationScrollListener.LoadMorePagesInfo
import app.logging.errorThrowableMessage
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.ListItem
import chat.tasks.item.SearchResultHeaderItem
import chat.tasks.item.TaskArchiveReturnDialogItem
import app.chat.di.ChatInteractor
import io.reactivex.Observable
import welrera.ru.baseComponent.mvvm.Optional
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.bl.chat.search.ChatSearchManager
import welrera.ru.bl.chat.search.SearchData
import welrera.ru.bl.chat.search.SearchState
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.bl.chat.tasks.TasksChatController
import welrera.ru.bl.chat.tasks.TasksState
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TaskDurationInfo
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksFilter
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory
import welrera.ru.utils.applyCompletableSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ArchiveSearchChatsViewModel(
    private val tasksRepository: TasksChatController,
    private val searchRepository: ChatSearchManager,
    private val chatInteractor: ChatInteractor,
    private val viewStateMapper: TasksStateMapper,
    private val assistantTypingTimerFactory: AssistantTypingTimerFactory,
    private val analyticsTracker: CommandListener
) : ViewModel() {

    companion object {
        /**
         * Fallback typing duration in milliseconds, for users whose durationMs is null; it is
         * compared against differences of System.currentTimeMillis().
         */
        private const val DEFAULT_TIMED_EVENT = 3000L
    }

    /**
     * Set only by loadTasks; initialize, reloadArchiveTasks, retryLastAction and refreshArchive
     * read it, and reading it before loadTasks throws UninitializedPropertyAccessException.
     */
    private lateinit var taskFilter: TasksFilter

    /**
     * Always true; it is passed as the from-start flag to the mapper and repositories, as
     * isArchive to the search, and returned by isFirstLoad.
     */
    private val loadFromStart = true
    private val viewStateLiveData = MutableLiveData<TasksViewState>()
    /**
     * Kotlin's default lazy is synchronized, so initialize runs exactly once, on the first read of
     * viewState.
     */
    private val viewStateLazy = lazy {
        initialize()
        viewStateLiveData
    }

    var searchQuery = ""
    private val viewEvents = SingleEventLiveData<TasksEvent>()
    /**
     * Written in mapErrorState, which runs upstream of observeOn(mainThread) on the io scheduler,
     * and read in retryLastAction.
     */
    @Volatile
    private var retryAction: RetryAction = RetryAction.RetryLoad

    private val disposables = CompositeDisposable()
    /**
     * Typing entries still inside their duration window; only mergeTimedTask replaces it, and
     * mapTasksState passes it to the mapper.
     */
    private var currentTasks: MutableList<TaskDurationInfo> = mutableListOf()
    /**
     * scheduleTimedTask feeds it, and the timer built in startAssistantTimer consumes it.
     */
    private val pendingTimedTasks = PublishSubject.create<Pair<TasksState.LoadedState, TaskDurationInfo>>()

    private fun mergeTimedTask(pair: Pair<TasksState.LoadedState, TaskDurationInfo>): Unit =
        with(pair) {
            // Works on a copy so currentTasks stays unchanged until the comparison below. Example:
            // an entry started at 1000 with duration 3000, merged at 4500, fails 3500 <= 3000 and
            // is pruned.
            val relevantTasks: MutableList<TaskDurationInfo> = currentTasks.toMutableList()
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - second.timeStarted <= second.duration) {
                val index = relevantTasks.indexOfFirst { task -> task.taskId == second.taskId }
                if (index >= 0) relevantTasks[index] = second else relevantTasks.add(second)
            }
            relevantTasks.removeAll { task -> currentTimeMillis - task.timeStarted > task.duration }

            // Publishes only when the live set changed, which avoids re-emitting an identical
            // state on every timer tick.
            if (currentTasks != relevantTasks) {
                publishViewState(viewStateMapper.buildRemoteState(first, relevantTasks, loadFromStart))
                currentTasks = relevantTasks.toMutableList()
            }
        }

    /**
     * Loads nothing itself; it stores the filter and routes every mapper listener to onViewEvent.
     * The default filter is TasksFilter(false).
     */
    fun loadTasks(taskFilter: TasksFilter = TasksFilter(false)) {
        this.taskFilter = taskFilter
        viewStateMapper.setEventListener(::onViewEvent)
        viewStateMapper.setArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setArchiveReturnDialogEventListener(::onViewEvent)
        viewStateMapper.setMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setSelectedMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setDeselectMassTransferArchiveDialogEventListener(::onViewEvent)
    }

    val isFirstLoad: Boolean
        get() = loadFromStart

    /**
     * Loaded states with typing users map to Optional.Empty and are dropped here; all other states
     * pass through unwrapped.
     */
    private fun composeTasksState(source: Observable<TasksState>): Observable<TasksViewState> =
        source.compose { upstream ->
            upstream.map(::mapTasksState)
                .filter(Optional<TasksViewState>::isValue)
                .map(::unwrapViewState)
        }

    private fun composeSearchState(source: Observable<SearchData>): Observable<TasksViewState> =
        source.compose { upstream ->
            upstream.map(::mapSearchState)
                .filter(Optional<TasksViewState>::isValue)
                .map(::unwrapViewState)
        }

    /**
     * A typing event is handed to the timer and yields no immediate state; any other loaded state
     * is rendered together with the current typing entries.
     */
    private fun mapTasksState(remoteState: TasksState): Optional<TasksViewState> =
        when (remoteState) {
            is TasksState.LoadedState ->
                if (!remoteState.typingEvent.typingUsers.isNullOrEmpty()) {
                    scheduleTimedTask(remoteState)
                    Optional.Empty
                } else {
                    wrapViewState(viewStateMapper.buildRemoteState(remoteState, currentTasks, loadFromStart))
                }
            is TasksState.ErrorState ->
                wrapViewState(mapErrorState(remoteState.retryAction))
        }

    /**
     * Records the retry action so that retryLastAction can repeat it later.
     */
    private fun mapErrorState(errorRetryAction: RetryAction): TasksViewState {
        retryAction = errorRetryAction
        return viewStateMapper.buildRetryState(errorRetryAction)
    }

    private fun mapSearchState(searchState: SearchData): Optional<TasksViewState> =
        when (searchState.status) {
            // A search failure is mapped to DismissError, so retryLastAction will call
            // retrySearch.
            SearchState.Error -> wrapViewState(mapErrorState(RetryAction.DismissError))
            else -> wrapViewState(viewStateMapper.buildSearchState(searchState, loadFromStart))
        }

    private fun scheduleTimedTask(timedState: TasksState.LoadedState) {
        // The max key treats a null duration as the default, and the chosen user's own durationMs
        // is then used. Example: durations null and 2000 give keys 3000 and 2000, so the null user
        // wins and the result falls back to 3000.
        val duration = timedState.typingEvent.typingUsers
            .maxByOrNull { it.durationMs ?: DEFAULT_TIMED_EVENT }
            ?.durationMs
            ?: DEFAULT_TIMED_EVENT

        // The start time is now, and mergeTimedTask measures expiry from it.
        pendingTimedTasks.onNext(
            timedState to TaskDurationInfo(
                timedState.typingEvent.taskId,
                duration,
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Each listed event is forwarded unchanged with postValue, so mapper callbacks can come from
     * any thread.
     */
    private fun onViewEvent(event: TasksEvent) =
        when (event) {
            is TasksEvent.TaskClicked,
            is TasksEvent.TaskArchiveDialogClicked,
            is TasksEvent.TaskArchiveReturnDialogClicked,
            is TasksEvent.ArchiveDialogDismissed,
            is TasksEvent.ArchiveDialogShown,
            is TasksEvent.TaskArchiveMassTransferDialogClicked,
            is TasksEvent.TaskSelectedArchiveMassTransferDialogClicked,
            is TasksEvent.TaskDeselectArchiveMassTransferDialogClicked,
            is TasksEvent.ShowMassTransferArchiveError,
            is TasksEvent.ScrollToTopRequested -> postViewEvent(event)
        }

    @Synchronized
    private fun postViewEvent(event: TasksEvent) {
        // With LiveData.postValue, several posts before the main thread runs deliver only the last
        // one.
        viewEvents.postValue(event)
    }

    @Synchronized
    private fun publishViewState(state: TasksViewState) {
        // setValue must run on the main thread; the repository streams reach it after
        // observeOn(mainThread).
        viewStateLiveData.value = state
    }

    private fun setViewEvent(event: TasksEvent) {
        viewEvents.value = event
    }

    private fun removeTaskIfNamed(taskId: String) {
        // An empty id skips the local removal.
        if (taskId.isNotEmpty()) applyTaskRemoval(taskId)
    }

    private fun startAssistantTimer() {
        // The timer receives the subject and the merge callback, and is added to disposables so
        // that onCleared stops it.
        assistantTypingTimerFactory.create(
            pendingTimedTasks,
            ::mergeTimedTask
        )
            .let {
                it.start()
                addDisposable(it)
            }
    }

    private fun subscribeToRepositories() {
        // Task states are dropped while a search request is active, so they cannot overwrite
        // search results in the shared LiveData. An error is logged and ends the stream.
        addDisposable(
            tasksRepository.stateObservable
                .subscribeOn(Schedulers.io())
                .filter { !searchRepository.hasSearchRequest() }
                .let(::composeTasksState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::publishViewState,
                    { throwable -> errorThrowableMessage(throwable, "Tasks repository error") }
                )
        )
        // Search results go through their own mapping into the same LiveData.
        addDisposable(
            searchRepository.results()
                .subscribeOn(Schedulers.io())
                .let(::composeSearchState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::publishViewState,
                    { throwable -> errorThrowableMessage(throwable, "Search repository error") }
                )
        )
    }

    /**
     * The cast relies on the preceding isValue filter.
     */
    private fun unwrapViewState(state: Optional<TasksViewState>): TasksViewState = (state as Optional.Value).value

    private fun wrapViewState(state: TasksViewState) = Optional.Value(state)

    private fun addDisposable(disposable: Disposable): Boolean = disposables.add(disposable)

    fun getViewEvents(): LiveData<TasksEvent> = viewEvents

    // Removes the unarchived task and drops search section headers left without results
    private fun applyTaskRemoval(taskId: String) {
        // Removes from a copy while iterating the original list, so the loop never modifies the
        // list it walks.
        val items = mutableListOf<ListItem>()
        viewStateLiveData.value?.items?.let { items.addAll(it) }
        viewStateLiveData.value?.items?.forEach { listItem ->
            when {
                listItem is TaskArchiveReturnDialogItem && listItem.taskId == taskId -> items.remove(listItem)
            }
        }

        // firstItem is null when the list is empty.
        val firstItem = items.firstOrNull()
        // Start is 0 when the list opens with a header. End is the last index of any header other
        // than the first, and stays 0 when there is none.
        var indexStartOfSearch = 0
        var indexEndOfSearch = 0
        items.toList().forEach { searchResultHeaderItem ->
            if (firstItem is SearchResultHeaderItem && searchResultHeaderItem == firstItem) {
                indexStartOfSearch = items.indexOf(searchResultHeaderItem)
            }
            if (searchResultHeaderItem is SearchResultHeaderItem && searchResultHeaderItem != firstItem) {
                indexEndOfSearch = items.lastIndexOf(searchResultHeaderItem)
            }
        }
        // Splits the list at the second header. Example: removing A from [H1, A, H2, B] leaves
        // [H1, H2, B], so active is [H1] and old is [H2, B]. The active.size == 1 branch drops H1
        // and publishes [H2, B].
        val activeTasks = items.subList(indexStartOfSearch, indexEndOfSearch).toList()
        val oldTasks = items.subList(indexEndOfSearch, items.size).toList()

        // A section of size 1 holds only its header; the branches below drop such an orphaned
        // header from the front or the end.
        if (activeTasks.size > 2) {
            if (oldTasks.size == 1) {
                val lastElement = items.last()
                if (lastElement is SearchResultHeaderItem) {
                    items.remove(lastElement)
                }
                viewStateLiveData.value = viewStateLiveData.value?.copy(items = items)
            }
        }
        if (activeTasks.size == 1) {
            if (oldTasks.size > 2) {
                val firstElement = items.first()
                if (firstElement is SearchResultHeaderItem) {
                    items.remove(firstElement)
                }
                viewStateLiveData.value = viewStateLiveData.value?.copy(items = items)
            }
        }
        if (activeTasks.size == 1) {
            if (oldTasks.size == 1) {
                viewStateLiveData.value = viewStateLiveData.value?.copy(items = emptyList())
            }
        }
        if (activeTasks.size == 1) {
            val firstElement = items.first()
            if (firstElement is SearchResultHeaderItem) {
                items.remove(firstElement)
            }
            viewStateLiveData.value = viewStateLiveData.value?.copy(items = items)
        }
        if (oldTasks.size == 1) {
            val lastElement = items.last()
            if (lastElement is SearchResultHeaderItem) {
                items.remove(lastElement)
            }
            viewStateLiveData.value = viewStateLiveData.value?.copy(items = items)
        }

        // containsAll ignores order, so this publishes only when an item of the current state is
        // missing from items.
        if (items.containsAll(viewStateLiveData.value?.items ?: emptyList())) {
            return
        } else {
            viewStateLiveData.value = viewStateLiveData.value?.copy(items = items)
        }
    }

    /**
     * The first read triggers the lazy initialize.
     */
    val viewState: LiveData<TasksViewState>
        get() = viewStateLazy.value

    fun initialize() {
        // Subscribing before the load request means results emitted by that request reach the
        // subscribers even if stateObservable does not replay.
        subscribeToRepositories()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, loadFromStart)
        startAssistantTimer()
    }

    fun subscribeToPagination(paginationObservable: Observable<LoadMorePagesInfo>) {
        addDisposable(
            paginationObservable.subscribe {
                // Only PREVIOUS scrolls on a non-empty list request a page, and an active search
                // takes priority over the task list. The subscription has no scheduler, so it runs
                // on the emitter's thread.
                if (it.currentItemsCount != 0) {
                    if (it.direction == Direction.PREVIOUS) {
                        if (searchRepository.hasSearchRequest()) {
                            searchRepository.loadNextPage(isFirstLoad)
                        } else {
                            tasksRepository.loadNextPage(isFirstLoad)
                        }
                    }
                }
            }
        )
    }

    fun reloadArchiveTasks() {
        // Clears the search before reloading; task states reach the view only while
        // hasSearchRequest is false.
        searchRepository.clearSearch()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, loadFromStart)
    }

    fun retryLastAction() {
        // Repeats the last recorded retry action; the initial RetryLoad does nothing.
        when (retryAction) {
            is RetryAction.RefreshTasks -> tasksRepository.loadTasks(taskFilter.onlyOpenTasks, loadFromStart)
            is RetryAction.LoadNextPage -> tasksRepository.loadNextPage(loadFromStart)
            is RetryAction.DismissError -> searchRepository.retrySearch()
            is RetryAction.RetryLoad -> {

            }
        }
    }

    fun search(query: String) {
        // A blank query resets to the full archive list; any other query starts a search with
        // isArchive set to true.
        if (query.isBlank()) {
            searchQuery = ""
            reloadArchiveTasks()
        } else {
            searchQuery = query
            searchRepository.startSearchRequest(query, isArchive = loadFromStart)
        }
    }

    /**
     * Does the same as reloadArchiveTasks.
     */
    fun refreshArchive() {
        searchRepository.clearSearch()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, loadFromStart)
    }

    fun unarchiveItem(task: ChatTaskItem) {
        // On success, removes the row from the current list without reloading; on failure, emits
        // ArchiveDialogShown with setValue.
        addDisposable(
            chatInteractor.setDialogUnarchive(task.taskId)
                .applyCompletableSchedulers()
                .subscribe(
                    { removeTaskIfNamed(task.taskId) },
                    { setViewEvent(TasksEvent.ArchiveDialogShown) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the subscriptions, the typing timer among them, before disposing the
        // repositories.
        disposables.clear()
        searchRepository.dispose()
        tasksRepository.dispose()
    }
}
