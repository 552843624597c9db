/*
 * Merges two streams, the task controller's state and the chat search results, into one LiveData
 * of TasksViewState, and keeps mass-transfer selection of closed task items on top of that list.
 * The first read of getViewState runs loadTasks, which subscribes to both streams once, asks for
 * data and starts the typing timer. A controller state with typing users goes through
 * pendingTaskSubject to that timer, which calls back into handleViewState. Selection methods copy
 * the current items, change massTransferState on the shared item objects, record ids in
 * selectedTaskIds and post a copy; publishViewState reapplies that selection to fresh data while
 * selection mode is on. setTaskFilter must run before any load, because taskFilter is lateinit.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

import app.analytics6.CommandListener
import app.analytics5.TappedSearchBarEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import task.dto2.MassArchiveChatsDto
import app.chat.di.ChatBadgeService
import app.chat.di.ChatInteractor
import io.reactivex.Observable
import logging.logError
import logging.logWarning
import welrera.ru.baseComponent.mvvm.Optional
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.bl.chat.search.ChatSearchManager
import welrera.ru.bl.chat.search.SearchData
import welrera.ru.bl.chat.search.SearchState
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.bl.chat.tasks.TasksChatController
import welrera.ru.bl.chat.tasks.TasksState
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory
import welrera.ru.utils.applySchedulers
import app.injection.support.PaginationScrollListener
import ru.welrera.core.network.error.ApiError
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.EventsClosedItem
import chat.tasks.item.EventsItem
import chat.tasks.item.EventsMassTransferClosedItem
import chat.tasks.item.ListIndentationMassArchiveItem
import chat.tasks.item.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class TasksViewModel(
    private val tasksRepository: TasksChatController,
    private val searchRepository: ChatSearchManager,
    private val chatInteractor: ChatInteractor,
    private val viewStateMapper: TasksStateMapper,
    private val assistantTypingTimerFactory: AssistantTypingTimerFactory,
    private val analyticsTracker: CommandListener,
    private val chatBadgeService: ChatBadgeService
) : ViewModel() {

    /**
     * No code here assigns this, so every loadTasks, loadNextPage, startSearchRequest and mapper
     * call made by this class passes false.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Holds the waiting-tickets subscription, which is not in compositeDisposable, so onCleared
     * disposes it on its own.
     */
    private var disposable: Disposable? = null
    /**
     * Set by setTaskFilter; reading it earlier, as loadTasks, refreshTasks, reloadTasks and
     * retryLoading do, throws UninitializedPropertyAccessException.
     */
    private lateinit var taskFilter: TasksFilter
    private val isActive: Boolean = true
    /**
     * -1 means no item index is recorded; selectItem and deselectItem set it to the position of
     * the matched item in the copied list.
     */
    private var selectedIndex: Int = -1
    private val mutableViewState = MutableLiveData<TasksViewState>()
    /**
     * The lazy delegate runs loadTasks on the first read, so the first getViewState call starts
     * the streams and a load; later reads return mutableViewState without reloading.
     */
    private val viewStateLive: MutableLiveData<TasksViewState> by lazy {
        loadTasks()
        mutableViewState
    }
    private val hasWaitingTickets = MutableLiveData<Boolean>()
    /**
     * Same lazy pattern: the badge subscription starts on the first getWaitingTicketsLiveData
     * call.
     */
    private val hasWaitingTicketsLive: MutableLiveData<Boolean> by lazy {
        subscribeWaitingTicketsCount()
        hasWaitingTickets
    }
    /**
     * Kept apart from the stateScreen field of the view state; publishViewState copies this value
     * into every state it publishes.
     */
    private var screenState: ScreenState = ScreenState.NormalScreenState
    /**
     * selectAll and selectItem append without checking, so one id can appear more than once;
     * deselectItem removes every copy with removeAll.
     */
    private val selectedTaskIds = ArrayList<String>()
    private val viewEvents = SingleEventLiveData<TasksEvent>()
    @Volatile
    private var retryAction: RetryAction = RetryAction.RetryLoad
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set by the first loadTasks so the subscriptions and the timer are created once.
     */
    private var repositoriesSubscribed = false
    private var lastTasks = mutableListOf<TaskDurationInfo>()
    /**
     * Carries each loaded state that has typing users, paired with its typing window, to the timer
     * made in startPendingTaskTimer.
     */
    private val pendingTaskSubject =
        PublishSubject.create<Pair<TasksState.LoadedState, TaskDurationInfo>>()

    /**
     * Changes only the field; observers see it with the next publishViewState.
     */
    fun setScreenState(value: ScreenState) {
        screenState = value
    }

    fun resetSelectedIndex() {
        selectedIndex = -1
    }

    fun getWaitingTicketsLiveData(): LiveData<Boolean> {
        return hasWaitingTicketsLive
    }

    /**
     * Returns the internal list itself, so changes made by the caller change the selection kept
     * here.
     */
    fun getSelectedTicketIds(): MutableList<String> {
        return selectedTaskIds
    }

    fun getScreenState(): ScreenState {
        return screenState
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getViewEvents(): LiveData<TasksEvent> {
        return viewEvents
    }

    fun getViewState(): LiveData<TasksViewState> {
        return viewStateLive
    }

    /**
     * Counts closed mass-transfer items marked Selected; with three such items of which two are
     * selected the result is 2.
     */
    fun countSelectedItems(items: List<ListItem>): Int {
        return items.filterIsInstance<EventsMassTransferClosedItem>()
            .filter { it.massTransferState == MassTransferState.SelectedMassTransferState }
            .size
    }

    /**
     * The items are the same objects as in the current state, so setting them to Normal also
     * changes the list already held by the LiveData.
     */
    fun resetMassTransferState() {
        val selectedItems = mutableListOf<ListItem>()
        mutableViewState.value?.let { state ->
            selectedItems.addAll(state.items ?: emptyList())
        }
        selectedItems.forEach { item ->
            if (item is EventsMassTransferClosedItem) item.massTransferState = MassTransferState.NormalMassTransferState
            if (item is EventsItem) item.massTransferState = MassTransferState.NormalMassTransferState
            if (item is ChatTaskItem) item.massTransferState = MassTransferState.NormalMassTransferState
        }
        // copy is evaluated now against the current value; postValue delivers the result on the
        // main thread later.
        mutableViewState.postValue(
            mutableViewState.value?.copy(items = selectedItems, stateScreen = ScreenState.NormalScreenState)
        )
        screenState = ScreenState.NormalScreenState
        selectedTaskIds.clear()
    }

    private fun addDisposable(subscription: Disposable): Boolean {
        return compositeDisposable.add(subscription)
    }

    /**
     * postValue may be called from any thread, and the mapper listeners route here through
     * onViewEvent; postViewEvent uses setValue instead and must run on the main thread.
     */
    @Synchronized
    private fun forwardViewEvent(event: TasksEvent) {
        viewEvents.postValue(event)
    }

    private fun startPendingTaskTimer() {
        // The timer reads pendingTaskSubject and hands each pair to handleViewState; adding it to
        // compositeDisposable lets onCleared stop it.
        val timer = assistantTypingTimerFactory.create(pendingTaskSubject) { handleViewState(it) }
        timer.start()
        compositeDisposable.add(timer)
    }

    private fun subscribeWaitingTicketsCount() {
        // A count of 0 gives false and 1 or more gives true; on error the flag falls back to
        // false. setValue needs the main thread, so applySchedulers has to deliver there.
        val disposable = chatBadgeService.waitForClientAnswerTicketsCount()
            .applySchedulers()
            .subscribe(
                { count ->
                    hasWaitingTickets.setValue(count > 0)
                },
                { error ->
                    logWarning("load waitForClientAnswerTicketsCount failed", error)
                    hasWaitingTickets.setValue(false)
                }
            )
        this.disposable = disposable
    }

    private fun subscribeToRepositories() {
        // Controller states are dropped while a search request exists, so they do not replace
        // search results. An error ends the stream in Rx and is only logged, after which no
        // further controller states reach the screen.
        val remoteDisposable = tasksRepository.stateObservable
            .filter { !searchRepository.hasSearchRequest() }
            .let { mapTasksState(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishViewState(it) },
                { error -> logError(error, "Tasks repository error") }
            )
        addDisposable(remoteDisposable)

        // Search results are mapped off the main thread and published on it; as above, an error
        // ends this stream.
        val searchDisposable = searchRepository.results()
            .subscribeOn(Schedulers.io())
            .let { mapSearchState(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishViewState(it) },
                { error -> logError(error, "Search repository error") }
            )
        addDisposable(searchDisposable)
    }

    /**
     * Removes the closed items with this task id from a copy of the list, then decides whether the
     * ChatTaskItem entries around them should go too, whether to reload, or whether to publish the
     * reduced list. tasks.first() throws NoSuchElementException if the list is empty.
     */
    private fun removeTaskItem(id: String) {
        val tasks = mutableListOf<ListItem>()
        mutableViewState.value?.let {
            tasks.addAll(it.items ?: emptyList())
        }
        mutableViewState.value?.items?.forEach { item ->
            if (item is EventsClosedItem && item.taskId == id) {
                tasks.remove(item)
            }
            if (item is EventsMassTransferClosedItem && item.taskId == id) {
                tasks.remove(item)
            }
        }
        // positionOfFirstChat is the index of the first item when it is a ChatTaskItem;
        // positionOfLastChat is the index of the last ChatTaskItem other than the first item, and
        // stays 0 if there is none.
        var positionOfFirstChat = 0
        var positionOfLastChat = 0

        val condition: ListItem = tasks.first()

        // Bounds of the groups around the chat task items
        tasks.toList().forEach {
            when {
                (condition is ChatTaskItem && it == condition) -> {
                    positionOfFirstChat = tasks.indexOf(it)
                }
            }
            when {
                (it is ChatTaskItem && it != condition) -> {
                    positionOfLastChat = tasks.lastIndexOf(it)
                }
            }
        }
        // subList spans the first group up to the last ChatTaskItem and indexOfSecond spans from
        // it to the end. Example: [ChatA, x, ChatB, y] with y removed gives [ChatA, x, ChatB], so
        // subList is [ChatA, x] and indexOfSecond is [ChatB].
        val subList = tasks.subList(positionOfFirstChat, positionOfLastChat)
        val indexOfSecond = tasks.subList(positionOfLastChat, tasks.size)

        // Example: [ChatA, ChatB] leaves one ChatTaskItem in each part, so the list is replaced by
        // an empty one.
        if (subList.size == 1 && indexOfSecond.size == 1) {
            mutableViewState.value = mutableViewState.value?.copy(items = emptyList())
            return
        }

        // A first part holding one item means the first ChatTaskItem has nothing under it; it is
        // removed and the list published.
        if (subList.size == 1) {
            val removedFirst = (tasks.first() as? ChatTaskItem)?.let { tasks.remove(it) } ?: false
            mutableViewState.value = mutableViewState.value?.copy(items = tasks)
            if (removedFirst) return
        }

        // In the example at subList, indexOfSecond is [ChatB], so ChatB is dropped and [ChatA, x]
        // is published. With a single remaining [ChatA], subList is empty and indexOfSecond is
        // [ChatA], which ends with an empty list.
        if (indexOfSecond.size == 1) {
            val removedLast = (tasks.last() as? ChatTaskItem)?.let { tasks.remove(it) } ?: false
            mutableViewState.value = mutableViewState.value?.copy(items = tasks)
            if (removedLast) return
        }

        // A last part of two items is a ChatTaskItem with one entry after it; with [ChatA, x],
        // subList is empty and the list is reloaded.
        if (indexOfSecond.size == 2) {
            if (subList.isNotEmpty()) {
                val indexFirst = indexOfSecond.first()
                val indexSecond = indexOfSecond.last()
                if (indexFirst is ChatTaskItem && indexSecond is ListIndentationMassArchiveItem) {
                    (subList.last() as? ListIndentationMassArchiveItem)?.let { subList.remove(it) }
                    mutableViewState.value = mutableViewState.value?.copy(items = subList)
                    return
                } else if (indexFirst is ChatTaskItem && indexSecond is EventsMassTransferClosedItem) {
                    loadTasks()
                }
            } else if (subList.isEmpty()) {
                loadTasks()
            } else {
                mutableViewState.value = mutableViewState.value?.copy(items = emptyList())
            }
        }

        // A last part of three items triggers a full reload, then falls through to the check
        // below.
        if (indexOfSecond.size == 3) {
            loadTasks()
        }

        // If the reduced list still holds every current item, nothing was removed and nothing is
        // published; otherwise the reduced list replaces the items.
        val viewStateItems = mutableViewState.value?.items ?: emptyList()
        if (tasks.containsAll(viewStateItems)) return

        mutableViewState.value = mutableViewState.value?.copy(items = tasks)
    }

    /**
     * Defaults to TasksFilter(false). Each mapper listener is pointed at onViewEvent, so events
     * raised by the mapper reach viewEvents through postValue.
     */
    fun setTaskFilter(taskFilter: TasksFilter = TasksFilter(false)) {
        this.taskFilter = taskFilter
        viewStateMapper.setEventListener(::onViewEvent)
        viewStateMapper.setMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setSelectedMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setDeselectMassTransferArchiveDialogEventListener(::onViewEvent)
        viewStateMapper.setArchiveReturnDialogEventListener(::onViewEvent)
    }

    fun subscribePagination(paginationObservable: Observable<PaginationScrollListener.LoadMorePagesInfo>) {
        // Empty lists and any direction other than PREVIOUS are ignored; the next page comes from
        // search while a search request exists, otherwise from the controller.
        val disposable = paginationObservable.subscribe { bounds ->
            val totalItems = bounds.currentItemsCount
            val direction = bounds.direction
            if (totalItems == 0) return@subscribe
            if (direction == PaginationScrollListener.Direction.PREVIOUS) {
                if (searchRepository.hasSearchRequest()) {
                    searchRepository.loadNextPage(isLoadingMore)
                } else {
                    tasksRepository.loadNextPage(isLoadingMore)
                }
            }
        }
        addDisposable(disposable)
    }

    /**
     * Clearing the search first lets controller states pass the filter in subscribeToRepositories
     * again.
     */
    fun refreshTasks() {
        searchRepository.clearSearch()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, isLoadingMore)
    }

    /**
     * Items are matched by taskId among closed mass-transfer items; the matched one shows
     * DeselectSelected and screenState stays in selection mode.
     */
    fun deselectItem(item: ChatTaskItem) {
        val tasks = mutableListOf<ListItem>()
        mutableViewState.value?.items?.let {
            tasks.addAll(it)
        }
        tasks.forEach { task ->
            when (task) {
                is EventsMassTransferClosedItem -> {
                    if (task.taskId == item.taskId) {
                        task.massTransferState = MassTransferState.DeselectSelectedMassTransferState
                        selectedTaskIds.removeAll { it == task.taskId }
                        selectedIndex = tasks.indexOf(task)
                    }
                }
            }
        }
        mutableViewState.postValue(mutableViewState.value?.copy(items = tasks))
        screenState = ScreenState.SelectedMassTransferScreenState
    }

    fun loadTasks() {
        // The first call adds the repository subscriptions and the typing timer to
        // compositeDisposable; later calls only reload.
        if (!repositoriesSubscribed) subscribeToRepositories()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, isLoadingMore)
        if (!repositoriesSubscribed) startPendingTaskTimer()
        repositoriesSubscribed = true
    }

    /**
     * Repeats what failed last, as recorded by applyRetryState; the initial RetryLoad does
     * nothing.
     */
    fun retryLoading() {
        when (retryAction) {
            is RetryAction.DismissError -> searchRepository.retrySearch()
            is RetryAction.RefreshTasks -> tasksRepository.loadTasks(taskFilter.onlyOpenTasks, isLoadingMore)
            is RetryAction.LoadNextPage -> tasksRepository.loadNextPage(isLoadingMore)
            is RetryAction.RetryLoad -> Unit
        }
    }

    fun searchTasks(query: String) {
        // A blank query such as "   " clears the search and reloads the controller list.
        if (query.isBlank()) {
            refreshTasks()
        } else {
            searchRepository.startSearchRequest(query, isArchive = isLoadingMore)
        }
    }

    /**
     * Marks the closed mass-transfer item with the same taskId as Selected, records its id and
     * index, and switches to selection mode.
     */
    fun selectItem(item: ChatTaskItem) {
        val tasks = mutableListOf<ListItem>()
        mutableViewState.value?.items?.let {
            tasks.addAll(it)
        }
        tasks.forEach { task ->
            when (task) {
                is EventsMassTransferClosedItem -> {
                    if (task.taskId == item.taskId) {
                        task.massTransferState = MassTransferState.SelectedMassTransferState
                        selectedTaskIds.add(task.taskId)
                        selectedIndex = tasks.indexOf(task)
                    }
                }
            }
        }
        mutableViewState.postValue(mutableViewState.value?.copy(items = tasks))
        screenState = ScreenState.SelectedMassTransferScreenState
    }

    fun reloadTasks() {
        searchRepository.clearSearch()
        tasksRepository.loadTasks(taskFilter.onlyOpenTasks, isLoadingMore)
    }

    /**
     * Marks every closed mass-transfer item as Selected and appends each id, even ids that are
     * already in selectedTaskIds.
     */
    fun selectAll() {
        val tasks = mutableListOf<ListItem>()
        mutableViewState.value?.items?.let {
            tasks.addAll(it)
        }
        tasks.forEach { task ->
            when (task) {
                is EventsMassTransferClosedItem -> {
                    selectedTaskIds.add(task.taskId)
                    task.massTransferState = MassTransferState.SelectedMassTransferState
                }
            }
        }
        mutableViewState.postValue(mutableViewState.value?.copy(items = tasks))
        screenState = ScreenState.SelectedMassTransferScreenState
    }

    fun trackScreenOpened() {
        analyticsTracker.onCommand(TappedSearchBarEvent())
    }

    /**
     * Disposing compositeDisposable stops the repository streams, pagination, typing timer and
     * pending archive calls; a CompositeDisposable that has been disposed disposes anything added
     * to it later straight away.
     */
    override fun onCleared() {
        super.onCleared()
        searchRepository.dispose()
        tasksRepository.dispose()
        disposable?.dispose()
        compositeDisposable.dispose()
    }

    /**
     * On success the item is removed from the local list by removeTaskItem, without a reload; on
     * failure the archive dialog is dismissed through an event.
     */
    fun archiveChat(item: ChatTaskItem) {
        chatInteractor.setDialogArchive(item.taskId)
            .applySchedulers()
            .subscribe(
                { onChatArchived(item.taskId) },
                { postViewEvent(TasksEvent.ArchiveDialogDismissed) }
            )
            .let { addDisposable(it) }
    }

    private fun onChatArchived(chatId: String) {
        // An empty id is skipped, so removeTaskItem never searches for it.
        if (chatId.isNotEmpty()) {
            removeTaskItem(chatId)
        }
    }

    fun archiveSelectedChats() {
        // Ids come from the items currently marked Selected, not from selectedTaskIds.
        val selectedTicketIdsDto = MassArchiveChatsDto(getSelectedChatIds())
        chatInteractor.setMassArchiveChats(selectedTicketIdsDto)
            .applySchedulers()
            .subscribe(
                { clearSelection() },
                { error ->
                    val width = ApiError.from(error).defaultText
                    postViewEvent(TasksEvent.ShowMassTransferArchiveError(width))
                }
            )
            .let { addDisposable(it) }
    }

    private fun getSelectedChatIds(): List<String> {
        val ids = mutableListOf<String>()
        mutableViewState.value?.items?.forEach { item ->
            if (item is EventsMassTransferClosedItem &&
                item.massTransferState == MassTransferState.SelectedMassTransferState
            ) {
                ids.add(item.taskId)
            }
        }
        return ids
    }

    /**
     * Puts every item into the mode's look: EventsItem and ChatTaskItem become Neutral, the
     * matching closed item becomes Selected and its id is recorded, and every other closed item
     * becomes DeselectSelected.
     */
    fun toggleItemSelection(item: ChatTaskItem) {
        val tasks = mutableListOf<ListItem>()
        mutableViewState.value?.items?.let {
            tasks.addAll(it)
        }
        tasks.forEach { task ->
            if (task is EventsItem) {
                task.massTransferState = MassTransferState.NeutralMassTransferState
            }
            if (task is ChatTaskItem) {
                task.massTransferState = MassTransferState.NeutralMassTransferState
            }
            if (task is EventsMassTransferClosedItem) {
                if (task.taskId == item.taskId) {
                    task.massTransferState = MassTransferState.SelectedMassTransferState
                    selectedTaskIds.add(task.taskId)
                } else {
                    task.massTransferState = MassTransferState.DeselectSelectedMassTransferState
                }
            }
        }
        mutableViewState.postValue(mutableViewState.value?.copy(items = tasks))
        screenState = ScreenState.SelectedMassTransferScreenState
    }

    /**
     * Only the state's stateScreen changes; the screenState field stays as it is, and
     * publishViewState overwrites stateScreen with that field on the next update.
     */
    fun enterSelectionMode() {
        mutableViewState.value =
            mutableViewState.value?.copy(stateScreen = ScreenState.SelectedMassTransferScreenState)
    }

    private fun clearSelection() {
        // The list is emptied before loadTasks, which by now only asks the controller for data
        // again.
        mutableViewState.value = mutableViewState.value?.copy(items = emptyList())
        screenState = ScreenState.NormalScreenState
        selectedTaskIds.clear()
        loadTasks()
    }

    /**
     * Reached both from the repository subscriptions and from the typing-timer callback, so the
     * write and the selection pass are serialized.
     */
    @Synchronized
    private fun publishViewState(state: TasksViewState) {
        mutableViewState.value = state.copy(stateScreen = screenState)
        val items = mutableViewState.value?.items ?: emptyList()
        handleStateUpdate(items)
    }

    /**
     * Outside selection mode nothing is changed. Inside it, the fresh items get their look back
     * from selectedTaskIds: a closed item whose id is recorded shows Selected, any other closed
     * item shows DeselectSelected.
     */
    private fun handleStateUpdate(items: List<ListItem>) {
        if (screenState == ScreenState.SelectedMassTransferScreenState) {
            // A new list, but the items are the same objects as in the state just set, so the
            // changes below apply to them too.
            val tasks = items.toMutableList()
            tasks.forEach { task ->
                if (task is EventsItem) {
                    task.massTransferState = MassTransferState.NeutralMassTransferState
                }
                if (task is ChatTaskItem) {
                    task.massTransferState = MassTransferState.NeutralMassTransferState
                }
                if (task is EventsMassTransferClosedItem) {
                    if (selectedTaskIds.contains(task.taskId)) {
                        task.massTransferState = MassTransferState.SelectedMassTransferState
                    } else {
                        task.massTransferState = MassTransferState.DeselectSelectedMassTransferState
                    }
                }
            }

            // Сбрасываем к дефолтному состоянию экрана чата заявок
            mutableViewState.postValue(mutableViewState.value?.copy(items = emptyList()))
            // Инициализируем состояние экрана чата заявок в состояние массового перевода
            mutableViewState.postValue(
                mutableViewState.value?.copy(items = tasks, stateScreen = ScreenState.SelectedMassTransferScreenState)
            )
            // Перемещаем курсор вверх
            postViewEvent(TasksEvent.ScrollToTopRequested)
        }
    }

    /**
     * Passed to the mapper as its listener; it goes through the synchronized postValue path
     * because the mapper may call it from other threads.
     */
    private fun onViewEvent(event: TasksEvent) {
        forwardViewEvent(event)
    }

    /**
     * setValue runs at once and must be on the main thread.
     */
    private fun postViewEvent(event: TasksEvent) {
        viewEvents.setValue(event)
    }

    /**
     * The mapping returns Optional so that states handed to the typing timer can be dropped by the
     * filter instead of being published.
     */
    private fun mapTasksState(tasks: Observable<TasksState>): Observable<TasksViewState> {
        return tasks.compose<TasksViewState> { upstream ->
            upstream
                .map { mapRemoteViewState(it) }
                .filter { it.isValue() }
                .map { unwrapViewState(it) }
        }
    }

    private fun mapSearchState(search: Observable<SearchData>): Observable<TasksViewState> {
        return search.compose<TasksViewState> { upstream ->
            upstream
                .map { mapSearchViewState(it) }
                .filter { it.isValue() }
                .map { unwrapViewState(it) }
        }
    }

    private fun mapSearchViewState(searchState: SearchData): Optional<TasksViewState> {
        return when (searchState.status) {
            // A failed search records DismissError, so retryLoading repeats the search, and shows
            // the mapper's retry state.
            SearchState.Error -> {
                val action = applyRetryState(RetryAction.DismissError)
                wrapViewState(action)
            }
            else -> {
                val state = viewStateMapper.buildSearchState(searchState, isLoadingMore)
                wrapViewState(state)
            }
        }
    }

    private fun mapRemoteViewState(remoteState: TasksState): Optional<TasksViewState> {
        return when (remoteState) {
            is TasksState.LoadedState -> {
                // A success that carries assistant typings is not shown directly. It goes to the
                // typing timer, which publishes it through handleViewState. Optional.Empty is then
                // dropped by the hasValue filter.
                if (remoteState.typingEvent.typingUsers.isNotEmpty()) {
                    emitPendingTask(remoteState)
                    Optional.Empty
                } else {
                    val state = viewStateMapper.buildRemoteState(remoteState, lastTasks, isLoadingMore, isActive)
                    wrapViewState(state)
                }
            }
            is TasksState.ErrorState -> {
                // The controller supplies the retry action that retryLoading will later run.
                val action = applyRetryState(remoteState.retryAction)
                wrapViewState(action)
            }
        }
    }

    // Hands the state to the typing timer together with the longest typing duration
    private fun emitPendingTask(remoteState: TasksState.LoadedState) {
        // Typing users without durationMs count as DURATION. Example: durations 1000, null and
        // 5000 give keys 1000, 3000 and 5000, so the result is 5000; with 1000 and null the null
        // user wins and the result falls back to 3000.
        val duration = remoteState.typingEvent.typingUsers
            .maxByOrNull { it.durationMs ?: DURATION }
            ?.durationMs ?: DURATION
        // timeStarted is taken at emission, so the window is measured from when this state reached
        // the view model.
        pendingTaskSubject.onNext(
            remoteState to TaskDurationInfo(
                taskId = remoteState.typingEvent.taskId,
                duration = duration,
                timeStarted = System.currentTimeMillis()
            )
        )
    }

    private fun applyRetryState(action: RetryAction): TasksViewState {
        // Storing the action is a side effect of mapping; the returned state is what the screen
        // shows.
        retryAction = action
        return viewStateMapper.buildRetryState(action)
    }

    private fun unwrapViewState(optional: Optional<TasksViewState>): TasksViewState {
        // Relies on the hasValue filter just before it; an Optional.Empty here would throw
        // ClassCastException.
        return (optional as Optional.Value<TasksViewState>).value
    }

    private fun wrapViewState(state: TasksViewState): Optional.Value<TasksViewState> {
        return Optional.Value(state)
    }

    /**
     * lastTasks holds the typing windows that are still open. An entry is added or refreshed while
     * it is inside its window and removed once it has expired. With timeStarted 10000 and duration
     * 3000, the entry is kept at 12500 and removed at 13001.
     */
    private fun handleViewState(state: Pair<TasksState.LoadedState, TaskDurationInfo>) {
        val tasks = lastTasks.toMutableList()
        val remoteState = state.first
        val taskDurationInfo = state.second
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - taskDurationInfo.timeStarted
        // An open window replaces the stored entry for the same taskId or is added as a new one.
        if (elapsedTime <= taskDurationInfo.duration) {
            val index = tasks.indexOfFirst { it.taskId == taskDurationInfo.taskId }
            if (index >= 0) tasks[index] = taskDurationInfo else tasks.add(taskDurationInfo)
        }
        // Expired entries for any task are pruned, so a call with an expired window still removes
        // stale ones.
        tasks.removeAll { currentTime - it.timeStarted > it.duration }
        // The lists are compared element by element with equals; if the open windows have not
        // changed, the state is not published again.
        if (lastTasks != tasks) {
            val viewState = viewStateMapper.buildRemoteState(remoteState, tasks, isLoadingMore, isActive)
            publishViewState(viewState)
            lastTasks = tasks.toMutableList()
        }
    }

    companion object {
        /**
         * Typing duration in milliseconds for users that give no durationMs.
         */
        private const val DURATION = 3000L
    }
}
