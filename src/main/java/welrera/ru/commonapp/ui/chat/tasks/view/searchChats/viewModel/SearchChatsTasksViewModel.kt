/*
 * Merges a task-list stream and a chat-search stream into one LiveData view state, and forwards
 * list-item events to the screen. Reading viewState for the first time starts loading, so start()
 * must run before that. Loaded task states that report typing users are not shown straight away.
 * They go through repositoryStates to a typing timer, which calls onTaskUpdate to keep recentTasks
 * current and rebuild the state. Error states record a RetryAction that retry() later replays.
 * Every subscription and the timer are held in one CompositeDisposable that onCleared disposes.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics6.CommandListener
import app.chat.di.ChatInteractor
import io.reactivex.Observable
import logging.errorThrowableMessage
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
import app.injection.support.PaginationScrollListener.Direction
import app.injection.support.PaginationScrollListener.LoadMorePagesInfo
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.EventsClosedItem
import chat.tasks.item.ListItem
import chat.tasks.item.SearchMessageInArchiveItem
import chat.tasks.item.SearchMessageItem
import chat.tasks.item.SearchResultHeaderItem
import chat.tasks.item.SearchTaskInArchiveItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SearchChatsTasksViewModel(
    private val tasksRepository: TasksChatController,
    private val searchRepository: ChatSearchManager,
    private val chatInteractor: ChatInteractor,
    private val viewStateMapper: TasksStateMapper,
    private val assistantTypingTimerFactory: AssistantTypingTimerFactory,
    private val analyticsTracker: CommandListener
) : ViewModel() {
    /**
     * Holds the last non-blank query passed to search(), and is reset to "" when a blank query
     * reloads the task list.
     */
    var searchQuery = ""

    private val viewEvents = SingleEventLiveData<TasksEvent>()
    private val viewStateLiveData = MutableLiveData<TasksViewState>()
    /**
     * The first read of viewState runs startLoading() exactly once; taskFilter is lateinit, so
     * reading viewState before start() throws.
     */
    private val viewStateLazy by lazy {
        startLoading()
        viewStateLiveData
    }

    /**
     * Typing entries whose duration has not yet elapsed. onTaskUpdate replaces the whole list
     * rather than editing it, so its equality check can compare old and new.
     */
    private var recentTasks: MutableList<TaskDurationInfo> = mutableListOf()
    private lateinit var taskFilter: TasksFilter
    /**
     * Fed by scheduleRefresh and read only by the timer built in startTypingTimer.
     */
    private val repositoryStates = PublishSubject.create<Pair<TasksState.LoadedState, TaskDurationInfo>>()
    private val disposables = CompositeDisposable()
    /**
     * Written in toErrorState, which runs in the mapping step before observeOn, so off the main
     * thread, and read by retry().
     */
    @Volatile
    private var lastRetryAction: RetryAction = RetryAction.RetryLoad

    /**
     * Passed into every load, search, pagination and state-building call made here.
     */
    private var includeArchived = false


    /**
     * Sets the filter used by every loadTasks call and routes all six mapper listeners to
     * onViewEvent.
     */
    fun start(taskFilter: TasksFilter = TasksFilter(false)) {
        this.taskFilter = taskFilter
        viewStateMapper.setEventListener(this::onViewEvent)
        viewStateMapper.setArchiveDialogEventListener(this::onViewEvent)
        viewStateMapper.setArchiveReturnDialogEventListener(this::onViewEvent)
        viewStateMapper.setMassTransferArchiveDialogEventListener(this::onViewEvent)
        viewStateMapper.setSelectedMassTransferArchiveDialogEventListener(this::onViewEvent)
        viewStateMapper.setDeselectMassTransferArchiveDialogEventListener(this::onViewEvent)

    }

    /**
     * Works on a copy of the current items and drops the four item kinds carrying this taskId. It
     * then removes any section header left with nothing under it. Example: [H1, a, H2, b] minus b
     * gives [H1, a, H2]; indexStart is 0 and indexLast is 2, so subArchive is [H2] with size 1,
     * and the trailing H2 is removed to leave [H1, a].
     */
    private fun removeTaskById(taskId: String) {
        val adapterItem = arrayListOf<ListItem>()
        viewStateLiveData.value?.items?.let { adapterItem.addAll(it) }
        viewStateLiveData.value?.items?.forEach {
            if (it is EventsClosedItem && it.taskId == taskId) adapterItem.remove(it)
            if (it is SearchMessageInArchiveItem && it.taskId == taskId) adapterItem.remove(it)
            if (it is SearchTaskInArchiveItem && it.taskId == taskId) adapterItem.remove(it)
            if (it is SearchMessageItem && it.taskId == taskId) adapterItem.remove(it)
        }
        val firstHeader = adapterItem.firstOrNull()
        var indexStart = 0
        var indexLast = 0
        adapterItem.toList().forEach {
            // Holds 0 whenever the list starts with a header, since that header is then the first
            // item.
            if (firstHeader is SearchResultHeaderItem && it == firstHeader) indexStart = adapterItem.indexOf(it)
            // If there is no second header, indexLast stays 0, subTest is empty and subArchive
            // covers the whole list.
            if (it is SearchResultHeaderItem && it != firstHeader) indexLast = adapterItem.lastIndexOf(it)
        }
        val subTest = adapterItem.subList(indexStart, indexLast).toList()
        val subArchive = adapterItem.subList(indexLast, adapterItem.size).toList()


        // If both sections now hold only their header, the items are cleared; the blocks below
        // then strip both headers, so the result stays empty.
        if (subTest.size == 1 && subArchive.size == 1) viewStateLiveData.value =
            viewStateLiveData.value?.copy(items = emptyList())
        if (subTest.size == 1) {
            if (adapterItem.first() is SearchResultHeaderItem) adapterItem.remove(adapterItem.first())
            viewStateLiveData.value = viewStateLiveData.value?.copy(
                items = adapterItem
            )
        }
        if (subArchive.size == 1) {
            if (adapterItem.last() is SearchResultHeaderItem) adapterItem.remove(adapterItem.last())
            viewStateLiveData.value = viewStateLiveData.value?.copy(
                items = adapterItem
            )
        }

        // adapterItem is a subset of the old items, so this holds only when nothing was removed,
        // and the final publish is skipped.
        if (adapterItem.containsAll(viewStateLiveData.value?.items ?: emptyList())) return

        viewStateLiveData.value = viewStateLiveData.value?.copy(
            items = adapterItem
        )
    }

    val events: LiveData<TasksEvent>
        get() = viewEvents

    val viewState: LiveData<TasksViewState>
        get() = viewStateLazy

    /**
     * Only PREVIOUS-direction requests with a non-zero item count load more. They page the search
     * results while a search request exists, and otherwise page the task list.
     */
    fun bindPagination(paginationObservable: Observable<LoadMorePagesInfo>) {
        paginationObservable.subscribe { (currentItemsCount, direction) ->
            if (currentItemsCount == 0) return@subscribe

            if (direction == Direction.PREVIOUS) {
                if (searchRepository.hasSearchRequest()) {
                    searchRepository.loadNextPage(includeArchived)
                } else {
                    tasksRepository.loadNextPage(includeArchived)
                }
            }
        }.addDisposable()
    }

    /**
     * Stops the repositories after disposing this model's own subscriptions and the typing timer.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        searchRepository.dispose()
        tasksRepository.dispose()
    }

    /**
     * Clears the search first, so the task stream's hasSearchRequest filter lets task states
     * through again.
     */
    fun reload() {
        searchRepository.clearSearch()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, includeArchived)
    }

    /**
     * Merges one typing entry into a copy of recentTasks. An entry that has not expired replaces
     * the one with the same taskId, or is appended. Then every expired entry is pruned. Example:
     * timeStarted 1000, duration 3000, now 5000 gives 4000 > 3000, so the entry counts as expired
     * and is dropped.
     */
    private fun onTaskUpdate(state: Pair<TasksState.LoadedState, TaskDurationInfo>) {
        val tasks = recentTasks.toMutableList()
        val repositoryState = state.first
        val info = state.second

        val currentTime = System.currentTimeMillis()

        if (currentTime - info.timeStarted > info.duration) {
            // already not active
        } else {
            val index = tasks.indexOfFirst { it.taskId == info.taskId }
            if (index >= 0) {
                tasks[index] = info
            } else {
                tasks.add(info)
            }
        }
        tasks.removeAll { currentTime - it.timeStarted > it.duration }
        // The list comparison is element by element via equals, so an update that changes nothing
        // publishes nothing.
        if (recentTasks == tasks) return

        publishViewState(viewStateMapper.buildRemoteState(repositoryState, tasks, includeArchived))
        recentTasks = tasks.toMutableList()
    }

    /**
     * Runs once, from the lazy viewState initializer.
     */
    private fun startLoading() {
        subscribeToRepositories()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, includeArchived)
        startTypingTimer()
    }

    private fun subscribeToRepositories() {
        // Task states are dropped while a search request exists, so search results shown on screen
        // are not overwritten by task updates.
        tasksRepository.stateObservable
            .subscribeOn(Schedulers.io())
            .filter { !searchRepository.hasSearchRequest() }
            .mapTasksState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishViewState(it) },
                { errorThrowableMessage(this, it, "Tasks repository error") }
            )
            .addDisposable()

        // Search results are published whenever they arrive; error statuses become retry states
        // through toSearchViewState.
        searchRepository.results()
            .subscribeOn(Schedulers.io())
            .mapSearchState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishViewState(it) },
                { errorThrowableMessage(this, it, "Search repository error") }
            )
            .addDisposable()
    }

    /**
     * The timer is added to disposables, so onCleared stops it along with the stream
     * subscriptions.
     */
    private fun startTypingTimer() {
        val timer = assistantTypingTimerFactory.create(repositoryStates) { state ->
            onTaskUpdate(state)
        }
        timer.start()
        disposables.add(timer)
    }

    /**
     * Replays the action recorded by the last error state. DismissError reruns the search,
     * LoadNextPage and RefreshTasks reload tasks, and RetryLoad does nothing.
     */
    fun retry() {
        when (lastRetryAction) {
            is RetryAction.DismissError -> searchRepository.retrySearch()
            is RetryAction.LoadNextPage -> tasksRepository.loadNextPage(includeArchived)
            // nothing to retry
            is RetryAction.RetryLoad -> Unit
            is RetryAction.RefreshTasks -> tasksRepository.loadTasks(taskFilter.onlyOpenTasks, includeArchived)
        }
    }

    /**
     * A blank query, including one made of spaces only, clears the search and reloads the task
     * list instead of searching.
     */
    fun search(query: String) {

        if (query.isBlank()) {
            searchQuery = ""
            reload()
        } else {
            searchQuery = query
            searchRepository.startSearchRequest(query, isArchive = includeArchived)
        }
    }

    /**
     * Same steps as reload().
     */
    fun resetSearch() {
        searchRepository.clearSearch()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, includeArchived)
    }

    /**
     * On success the task's rows are removed from the current list without a reload; on failure
     * the screen receives ArchiveDialogDismissed.
     */
    fun archiveTask(item: ChatTaskItem) {
        chatInteractor.setDialogArchive(item.taskId)
            .applyCompletableSchedulers()
            .subscribe(
                { removeTaskIfPresent(item.taskId) },
                { setViewEvent(TasksEvent.ArchiveDialogDismissed) }
            ).addDisposable()
    }


    /**
     * An empty taskId leaves the list unchanged.
     */
    private fun removeTaskIfPresent(taskId: String) {
        if (taskId.isNotEmpty()) {
            removeTaskById(taskId)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; archiveTask's callbacks call it
     * after applyCompletableSchedulers.
     */
    private fun setViewEvent(event: TasksEvent) {
        viewEvents.value = event
    }

    /**
     * Empty results, such as loaded states deferred to the typing timer, are filtered out before
     * unwrapping.
     */
    private fun Observable<TasksState>.mapTasksState(): Observable<TasksViewState> {
        return compose<TasksViewState> { upstream ->
            upstream
                .map { toTasksViewState(it) }
                .filter { it.isValue() }
                .map { it.requireValue() }
        }
    }

    private fun Observable<SearchData>.mapSearchState(): Observable<TasksViewState> {
        return compose<TasksViewState> { upstream ->
            upstream
                .map { toSearchViewState(it) }
                .filter { it.isValue() }
                .map { it.requireValue() }
        }
    }

    /**
     * The cast holds only because the callers first filter on isValue().
     */
    private fun Optional<TasksViewState>.requireValue(): TasksViewState {
        return (this as Optional.Value<TasksViewState>).value
    }

    /**
     * Every search status except Error is passed to the mapper; an error records DismissError as
     * the retry action.
     */
    private fun toSearchViewState(state: SearchData): Optional<TasksViewState> {
        return when (state.status) {
            SearchState.Error -> toOptionalValue(toErrorState(RetryAction.DismissError))
            else -> toOptionalValue(
                viewStateMapper.buildSearchState(state, includeArchived)
            )
        }
    }

    /**
     * A loaded state with typing users produces no view state here. It is handed to
     * scheduleRefresh, and the state reaches the screen later through onTaskUpdate.
     */
    private fun toTasksViewState(state: TasksState): Optional<TasksViewState> {
        return when (state) {
            is TasksState.ErrorState -> toOptionalValue(toErrorState(state.retryAction))
            is TasksState.LoadedState -> {
                if (state.typingEvent.typingUsers.isNotEmpty()) {
                    scheduleRefresh(state)
                    Optional.Empty
                } else {
                    toOptionalValue(
                        viewStateMapper.buildRemoteState(
                            state,
                            recentTasks,
                            includeArchived
                        )
                    )
                }
            }
        }
    }

    /**
     * Has a side effect: it stores the action that retry() will run.
     */
    private fun toErrorState(errorRetryAction: RetryAction): TasksViewState {
        lastRetryAction = errorRetryAction
        return viewStateMapper.buildRetryState(errorRetryAction)
    }

    private fun toOptionalValue(value: TasksViewState): Optional.Value<TasksViewState> {
        return Optional.Value(value)
    }

    private fun Disposable.addDisposable(): Boolean {
        return disposables.add(this)
    }

    private fun scheduleRefresh(state: TasksState.LoadedState) {
        // Uses the longest typing duration, counting a null durationMs as 3000. Durations [null,
        // 5000] give 5000, [null] gives 3000. This is reached only when typingUsers is not empty.
        val duration =
            state.typingEvent.typingUsers
                .maxByOrNull { it.durationMs ?: 3000L }
                ?.durationMs
                ?: 3000L

        // The current time becomes timeStarted, which onTaskUpdate uses to decide when this entry
        // expires.
        repositoryStates.onNext(
            Pair(
                state,
                TaskDurationInfo(state.typingEvent.taskId, duration, System.currentTimeMillis())
            )
        )
    }

    /**
     * Both repository subscriptions observe on the main thread before calling this; LiveData
     * setValue requires that thread.
     */
    @Synchronized
    private fun publishViewState(state: TasksViewState) {
        viewStateLiveData.value = state
    }

    /**
     * Every listed event is forwarded unchanged through postViewEvent.
     */
    private fun onViewEvent(event: TasksEvent) {
        when (event) {
            is TasksEvent.TaskClicked,
            is TasksEvent.ArchiveDialogShown,
            is TasksEvent.ArchiveDialogDismissed,
            is TasksEvent.TaskArchiveDialogClicked,
            is TasksEvent.TaskArchiveReturnDialogClicked,
            is TasksEvent.ShowMassTransferArchiveError,
            is TasksEvent.TaskArchiveMassTransferDialogClicked,
            is TasksEvent.TaskSelectedArchiveMassTransferDialogClicked,
            is TasksEvent.TaskDeselectArchiveMassTransferDialogClicked,
            is TasksEvent.ScrollToTopRequested -> postViewEvent(event)
        }
    }

    /**
     * Uses postValue, so mapper callbacks can emit events from any thread.
     */
    @Synchronized
    private fun postViewEvent(event: TasksEvent) {
        viewEvents.postValue(event)
    }

    companion object

}
