/*
 * Drives the archived-tasks list screen: it subscribes to a tasks controller stream and a search
 * results stream, maps each emission into a TasksViewState through TasksStateMapper, and publishes
 * it to one LiveData on the main thread. Loaded states that carry typing users are sent on
 * typingSignals instead, where an assistant typing timer hands them to applyTaskUpdate, which
 * rebuilds the list with a time-limited recentTasks list. initialize must run before the view
 * state is first read, because the lazy view state calls loadTasks, which reads taskFilter. User
 * actions are forwarded to the controller, search manager or chat interactor, and every
 * subscription joins one CompositeDisposable disposed in onCleared.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.analytics6.CommandListener
import app.analytics5.TappedSearchBarEvent
import app.chat.di.ChatInteractor
import logging.errorThrowableMessage
import app.injection.support.PaginationScrollListener

import chat.tasks.item.ChatTaskItem
import chat.tasks.item.ListItem
import chat.tasks.item.LoadingPageItem
import chat.tasks.item.TaskArchiveReturnDialogItem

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
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksFilter
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory
import welrera.ru.utils.applyCompletableSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class TasksArchiveViewModel(
    private val tasksRepository: TasksChatController,
    private val searchRepository: ChatSearchManager,
    private val chatInteractor: ChatInteractor,
    private val viewStateMapper: TasksStateMapper,
    private val assistantTypingTimerFactory: AssistantTypingTimerFactory,
    private val analyticsTracker: CommandListener
) : ViewModel() {

    /**
     * Constant true; it is passed as isArchive to loadTasks and startSearchRequest, as the
     * argument of loadNextPage and to the mapper's build calls.
     */
    private val autoLoad = true

    fun isAutoLoad() = autoLoad

    /**
     * Set only by initialize; reading it earlier, through loadTasks, refreshTasks or a retry,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var taskFilter: TasksFilter
    private val viewStateLiveData = MutableLiveData<TasksViewState>()
    /**
     * The first getViewState call runs loadTasks, which sets up the subscriptions and the typing
     * timer; later calls return the same LiveData without loading again.
     */
    private val lazyViewState = lazy {
        loadTasks()
        viewStateLiveData
    }

    private val viewEvents = SingleEventLiveData<TasksEvent>()

    /**
     * Written inside stream operators that run before observeOn, so possibly off the main thread,
     * and read by retryLastAction from UI calls; volatile keeps the latest value visible across
     * threads.
     */
    @Volatile
    private var lastRetryAction: RetryAction = RetryAction.RetryLoad

    private val disposables = CompositeDisposable()

    /**
     * Typing windows still in effect, at most one per taskId; replaced as a whole in
     * applyTaskUpdate and handed to the mapper when loaded states are built.
     */
    private var recentTasks = mutableListOf<TaskDurationInfo>()

    /**
     * Carries a loaded state and its typing window from emitTimedUpdate to the timer created in
     * startTypingTimer.
     */
    private val typingSignals = PublishSubject.create<Pair<TasksState.LoadedState, TaskDurationInfo>>()

    // region Initialization

    fun initialize(taskFilter: TasksFilter = TasksFilter(false)) {
        this.taskFilter = taskFilter

        // Every mapper listener kind is routed into onViewEvent, which re-posts the event for the
        // view.
        viewStateMapper.setEventListener(::onViewEvent)

        viewStateMapper.setArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setArchiveReturnDialogEventListener(::onViewEvent)

        viewStateMapper.setMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setSelectedMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setDeselectMassTransferArchiveDialogEventListener(::onViewEvent)
    }

    fun getViewState(): LiveData<TasksViewState> = lazyViewState.value

    fun getViewEvents(): LiveData<TasksEvent> = viewEvents

    // repositories to stream
    // region Mapping

    private fun mapTasksStream(tasksStream: Observable<TasksState>): Observable<TasksViewState> {
        // Error states always map to a value; loaded states with typing users map to
        // Optional.Empty and are dropped here, since they reach the view later through the typing
        // timer.
        return tasksStream
            .map(::mapRemoteState)
            .filter(Optional<TasksViewState>::isValue)
            .map(::unwrapViewState)
    }

    private fun mapSearchStream(searchStream: Observable<SearchData>): Observable<TasksViewState> {
        return searchStream
            .map { searchState ->
                when (searchState.status) {
                    // A search error becomes the global retry state with DismissError, so
                    // retryLastAction then repeats the search.
                    SearchState.Error -> toOptionalValue(toErrorState(RetryAction.DismissError))
                    else -> toOptionalValue(viewStateMapper.buildSearchState(searchState, autoLoad))
                }
            }
            .filter(Optional<TasksViewState>::isValue)
            .map(::unwrapViewState)
    }

    // global error state
    private fun toErrorState(errorRetryAction: RetryAction): TasksViewState {
        lastRetryAction = errorRetryAction
        return viewStateMapper.buildRetryState(errorRetryAction)
    }


    // region States mapping

    private fun mapRemoteState(remoteState: TasksState): Optional<TasksViewState> {
        return when (remoteState) {
            is TasksState.LoadedState -> {
                // Any typing user means this state is not published directly; it goes to
                // typingSignals instead.
                if (!remoteState.typingEvent.typingUsers.isNullOrEmpty()) {
                    emitTimedUpdate(remoteState)
                    Optional.Empty
                } else {
                    toOptionalValue(
                        viewStateMapper.buildRemoteState(
                            remoteState,
                            recentTasks,
                            autoLoad
                        )
                    )
                }
            }
            is TasksState.ErrorState -> {
                toOptionalValue(toErrorState(remoteState.retryAction))
            }
        }
    }

    private fun emitTimedUpdate(loaded: TasksState.LoadedState) {
        // users without a duration count as 3000 ms
        val typingUser = loaded.typingEvent.typingUsers.maxByOrNull { user ->
            user.durationMs ?: 3000L
        }

        // The longest duration wins; users with 1200 ms and with no duration give 3000 ms. An
        // empty list would make maxByOrNull null, but mapRemoteState only calls here when the list
        // is non-empty.
        val userDuration = typingUser?.durationMs ?: 3000L

        // The start time is taken at emission, so applyTaskUpdate measures elapsed time from this
        // moment.
        typingSignals.onNext(
            loaded to TaskDurationInfo(
                loaded.typingEvent.taskId,
                userDuration,
                System.currentTimeMillis()
            )
        )
    }


    /**
     * Works on a copy and swaps it into recentTasks only when it differs, so a state is published
     * only on a real change. Example: info started at 10000 with duration 3000; at now 12000 it is
     * inserted or replaces the entry for its taskId, while at 13500 it is not added and any
     * earlier entry for it is pruned.
     */
    private fun applyTaskUpdate(update: Pair<TasksState.LoadedState, TaskDurationInfo>) {
        val list = recentTasks.toMutableList()
        val (loaded, info) = update
        val now = System.currentTimeMillis()

        if (now - info.timeStarted <= info.duration) {
            val index = list.indexOfFirst { it.taskId == info.taskId }
            if (index >= 0) {
                list[index] = info
            } else {
                list.add(info)
            }
        }

        // Prunes every expired entry, including those of other tasks, so any update also clears
        // stale typing windows.
        list.removeAll { now - it.timeStarted > it.duration }

        if (recentTasks != list) {
            publishViewState(viewStateMapper.buildRemoteState(loaded, list, autoLoad))
            recentTasks = list.toMutableList()
        }
    }


    // endregion


    // region View States

    @Synchronized
    private fun publishViewState(viewState: TasksViewState) {
        // setValue requires the main thread; both repository subscriptions switch to the main
        // thread before calling here.
        viewStateLiveData.value = viewState
    }

    // endregion

    // region View Events
    @Synchronized
    private fun postViewEvent(event: TasksEvent) {
        // postValue hands the event over to the main thread, so callers on any thread can use it.
        viewEvents.postValue(event)
    }

    private fun setViewEventNow(event: TasksEvent) {
        // Sets the event synchronously, unlike postViewEvent, so the caller must already be on the
        // main thread.
        viewEvents.value = event
    }

    private fun onViewEvent(event: TasksEvent) {
        // Each listed event is forwarded unchanged; the trailing javaClass makes the when an
        // expression, so the build fails until a new TasksEvent subtype is listed here.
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
            is TasksEvent.ScrollToTopRequested -> {
                postViewEvent(event)
            }
        }.javaClass //exhaustive
    }

    // endregion

    // region Subscription
    private fun subscribeToRepositories() {
        // Controller states are ignored while a search request is active, so they don't replace
        // search results; mapping runs on the emitting thread and publishing on the main thread.
        val tasksDisposable = tasksRepository
            .stateObservable
            .filter { searchRepository.hasSearchRequest().not() }
            .compose(::mapTasksStream)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::publishViewState,
                {
                    // Errors are only logged; after onError this subscription ends and no more
                    // task states arrive through it.
                    errorThrowableMessage(this, it, "Tasks repository error")
                })

        addDisposable(tasksDisposable)

        // search results by request
        val searchResultDisposable = searchRepository
            .results()
            .subscribeOn(Schedulers.io())
            .compose(::mapSearchStream)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::publishViewState,
                {
                    errorThrowableMessage(this, it, "Search repository error")
                })

        addDisposable(searchResultDisposable)
    }

    private fun unwrapViewState(optionalViewState: Optional<TasksViewState>): TasksViewState {
        // The cast holds only because both streams filter out empty optionals first; an Empty here
        // would throw ClassCastException.
        return (optionalViewState as Optional.Value<TasksViewState>).value
    }

    private fun toOptionalValue(viewState: TasksViewState): Optional.Value<TasksViewState> {
        return Optional.Value(viewState)
    }

    private fun addDisposable(disposable: Disposable): Boolean {
        return disposables.add(disposable)
    }

    // endregion

    private fun removeTasksOfChat(taskId: String) {
        // Copies the current items and removes the return-from-archive dialog items for this
        // taskId. If only a loading page item is left, a fresh load starts. If nothing was
        // removed, the new list still contains all old items and no update is emitted; otherwise
        // the state is copied with the shorter list.
        val list = mutableListOf<ListItem>()
        list.addAll(viewStateLiveData.value?.items ?: listOf())

        // drop the return-from-archive dialog items of this chat
        viewStateLiveData.value?.items?.forEach { item ->
            if (item is TaskArchiveReturnDialogItem) {
                if (item.taskId == taskId) {
                    list.remove(item)
                }
            }
        }

        if (list.size == 1 && list.first() is LoadingPageItem) {
            loadTasks()
        }

        if (list.containsAll(viewStateLiveData.value?.items ?: listOf())) return
        viewStateLiveData.value = viewStateLiveData.value?.copy(
            items = list
        )
    }

    // region Actions
    private fun startTypingTimer() {
        // The timer receives typingSignals and calls applyTaskUpdate for each signal; being a
        // disposable, it stops with the other subscriptions in onCleared.
        val timer = assistantTypingTimerFactory.create(typingSignals) { applyTaskUpdate(it) }
        timer.start()
        disposables.add(timer)
    }


    /**
     * Only PREVIOUS requests a page, from the search manager while a search is active and
     * otherwise from the tasks controller.
     */
    fun observePagination(paginationObservable: Observable<PaginationScrollListener.LoadMorePagesInfo>) {
        val paginationDisposable = paginationObservable
            .subscribe { loadMorePages ->
                val itemCount = loadMorePages.currentItemsCount
                val direction = loadMorePages.direction

                // A list with 0 items requests no pages.
                val isEmptyTasksList = itemCount == EMPTY_LIST_ITEMS_COUNT
                if (isEmptyTasksList) return@subscribe

                when (direction) {
                    PaginationScrollListener.Direction.PREVIOUS -> {
                        if (searchRepository.hasSearchRequest()) {
                            searchRepository.loadNextPage(autoLoad)
                        } else {
                            tasksRepository.loadNextPage(autoLoad)
                        }
                    }
                    PaginationScrollListener.Direction.NEXT -> {
                        // nothing is loaded in this direction
                    }
                }.javaClass
            }
        addDisposable(paginationDisposable)
    }

    fun resetSearchAndReload() {
        // Clearing the search first lets the controller states through the filter in
        // subscribeToRepositories again.
        searchRepository.clearSearch()
        tasksRepository.loadTasks(
            onlyOpenTasks = taskFilter.onlyOpenTasks,
            isArchive = autoLoad
        )
    }

    /**
     * Runs once through the lazy view state; the subscriptions and timer set up here live until
     * onCleared.
     */
    fun loadTasks() {
        subscribeToRepositories()
        tasksRepository.loadTasks(
            onlyOpenTasks = taskFilter.onlyOpenTasks,
            isArchive = autoLoad
        )
        startTypingTimer()
    }

    fun retryLastAction() {
        // RetryLoad is the initial value and does nothing, so a retry before any error has no
        // effect.
        when (lastRetryAction) {
            is RetryAction.DismissError -> {
                searchRepository.retrySearch()
            }
            is RetryAction.RefreshTasks -> {
                tasksRepository.loadTasks(
                    onlyOpenTasks = taskFilter.onlyOpenTasks,
                    isArchive = autoLoad
                )
            }
            is RetryAction.LoadNextPage -> {
                tasksRepository.loadNextPage(autoLoad)
            }
            is RetryAction.RetryLoad -> {
                // nothing to do
            }
        }.javaClass // exhaustive when
    }

    fun search(query: String) {
        // A blank query, such as only spaces, leaves search mode and reloads the full list instead
        // of searching.
        if (query.isBlank()) resetSearchAndReload()
        else
            searchRepository.startSearchRequest(query, isArchive = autoLoad)
    }

    fun refreshTasks() {
        searchRepository.clearSearch()

        tasksRepository.loadTasks(
            isArchive = autoLoad,
            onlyOpenTasks = taskFilter.onlyOpenTasks
        )
    }

    fun trackScreenOpened() {
        analyticsTracker.onCommand(TappedSearchBarEvent())
    }


    //endregion

    // region Archive

    fun unarchiveChat(item: ChatTaskItem) {
        // On success this chat's return-dialog items are removed from the list; on failure
        // ArchiveDialogShown is set as the view event.
        val disposable = chatInteractor.setDialogUnarchive(item.taskId)
            .applyCompletableSchedulers()
            .subscribe(
                { onChatUnarchived(item.taskId) },
                { setViewEventNow(TasksEvent.ArchiveDialogShown) }
            )
        addDisposable(disposable)
    }

    fun onChatUnarchived(idTransferChatReturnArchive: String) {
        // Empty ids are ignored, so no list change happens for them.
        if (idTransferChatReturnArchive.isNotEmpty()) {
            removeTasksOfChat(idTransferChatReturnArchive)
        }
    }

    // endregion

    override fun onCleared() {
        super.onCleared()
        // Subscriptions are disposed before both repositories, so their callbacks stop first.
        disposables.dispose()
        searchRepository.dispose()
        tasksRepository.dispose()
    }

    companion object {
        /**
         * Item count at which pagination requests are skipped.
         */
        private const val EMPTY_LIST_ITEMS_COUNT = 0
    }
}
