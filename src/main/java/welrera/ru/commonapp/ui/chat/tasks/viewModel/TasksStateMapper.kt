/*
 * Turns repository data into a TasksViewState whose items list is the flat, ordered sequence of
 * headers, rows and a trailing loader for the chat task list. A caller registers the six event
 * callbacks through the setters first, and every row built here is handed all six together with
 * baseUrl. buildSearchState lays out chat hits and message hits under their own headers.
 * buildRemoteState groups one loaded page into active and closed sections, and buildRetryState
 * yields an empty list that carries only a retry action. In archive mode both builders use a
 * single row type, TaskArchiveReturnDialogItem.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

import app.chat.model.AuthorType
import app.chat.model.DialogType
import app.task.Task2
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.DialogsHeaderItem
import chat.tasks.item.DialogsType
import chat.tasks.item.EventsClosedItem
import chat.tasks.item.EventsItem
import chat.tasks.item.EventsMassTransferClosedItem
import chat.tasks.item.ListIndentationMassArchiveItem
import chat.tasks.item.ListItem
import chat.tasks.item.LoadingPageItem
import chat.tasks.item.SearchMessageInArchiveItem
import chat.tasks.item.SearchMessageItem
import chat.tasks.item.SearchResultHeaderItem
import chat.tasks.item.SearchResultType
import chat.tasks.item.SearchTaskInArchiveItem
import chat.tasks.item.SearchTaskItem
import chat.tasks.item.TaskArchiveReturnDialogItem
import welrera.ru.bl.chat.search.SearchData
import welrera.ru.bl.chat.search.SearchState
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.bl.chat.tasks.TasksState

/**
 * Holds no list state between calls: each build starts from new empty lists, so a result depends
 * only on its arguments, baseUrl and whichever listeners are registered at that moment.
 */
class TasksStateMapper(
    private val baseUrl: String
) {
    /**
     * These six callbacks are lateinit and are read only inside the row-building lambdas. Building
     * from empty results therefore works before registration, but building any row before all six
     * setters have run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewEventListener: (TasksEvent) -> Unit
    private lateinit var viewSelectedMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit
    private lateinit var viewMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit
    private lateinit var viewArchiveReturnDialogEventListener: (TasksEvent) -> Unit
    private lateinit var viewArchiveDialogEventListener: (TasksEvent) -> Unit
    private lateinit var viewDeselectMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit
    /**
     * Setting a listener again affects only rows built afterwards; rows already built keep the
     * function value they were given.
     */
    fun setEventListener(listener: (TasksEvent) -> Unit) {
        this.viewEventListener = listener
    }

    fun setMassTransferArchiveDialogEventListener(listener: (TasksEvent) -> Unit) {
        this.viewMassTransferArchiveDialogEventListener = listener
    }

    fun setArchiveReturnDialogEventListener(listener: (TasksEvent) -> Unit) {
        this.viewArchiveReturnDialogEventListener = listener
    }
    fun setArchiveDialogEventListener(listener: (TasksEvent) -> Unit) {
        this.viewArchiveDialogEventListener = listener
    }
    fun setSelectedMassTransferArchiveDialogEventListener(listener: (TasksEvent) -> Unit) {
        this.viewSelectedMassTransferArchiveDialogEventListener = listener
    }
    fun setDeselectMassTransferArchiveDialogEventListener(listener: (TasksEvent) -> Unit) {
        this.viewDeselectMassTransferArchiveDialogEventListener = listener
    }


    /**
     * Locks on this mapper, so it never runs at the same time as the other two builders on the
     * same instance. Layout is: Chats header and task hits, then Messages header and message hits,
     * then a loader; each header appears only when its group is non-empty. Example: two task hits,
     * no message hits and another page available give [Chats header, hit, hit, LoadingPageItem].
     */
    @Synchronized
    fun buildSearchState(
        chatSearchRepositoryState: SearchData,
        isArchive: Boolean
    ): TasksViewState {
        val items = mutableListOf<ListItem>()
        if (isArchive) {
            // In archive mode every hit is converted with toChatMessage() and becomes a
            // return-from-archive row whatever its status; typing is always off for search hits.
            val chatResults = chatSearchRepositoryState.getTasks()
            if (chatResults.isNotEmpty()) {
                items.add(SearchResultHeaderItem(SearchResultType.Chats))
            }
            items.addAll(chatResults.map {
                TaskArchiveReturnDialogItem(
                    it.toChatMessage(),
                    chatSearchRepositoryState.requestId,
                    viewEventListener,
                    viewArchiveDialogEventListener,
                    viewArchiveReturnDialogEventListener,
                    viewMassTransferArchiveDialogEventListener,
                    viewSelectedMassTransferArchiveDialogEventListener,
                    viewDeselectMassTransferArchiveDialogEventListener,
                    assistantTyping = false, baseUrl
                )
            })
            // Messages are added after all chat hits, so the Messages header always sits below the
            // last chat row.
            val messageResults = chatSearchRepositoryState.getMessages()
            if (messageResults.isNotEmpty()) {
                items.add(SearchResultHeaderItem(SearchResultType.Messages))
            }
            items.addAll(messageResults.map {
                TaskArchiveReturnDialogItem(
                    it.toChatMessage(),
                    chatSearchRepositoryState.requestId,
                    viewEventListener,
                    viewArchiveDialogEventListener,
                    viewArchiveReturnDialogEventListener,
                    viewMassTransferArchiveDialogEventListener,
                    viewSelectedMassTransferArchiveDialogEventListener,
                    viewDeselectMassTransferArchiveDialogEventListener,
                    assistantTyping = false, baseUrl
                )
            })
            // The loader is added after both groups, so it appears once at the very end even when
            // one or both groups are empty.
            if (chatSearchRepositoryState.isNextPageAvailable) {
                items.add(LoadingPageItem())
            }
            // The retry action is fixed to RetryLoad; only the status decides the flags below.
            val loadRetryAction = RetryAction.RetryLoad
            // All three flags come from the one status value: NothingFound sets isResultEmpty,
            // QueryTooShort sets isQueryTooShort, and isActive asks the status itself.
            val searchState = TasksSearchState(
                isActive = chatSearchRepositoryState.status.isActive(),
                isResultEmpty = chatSearchRepositoryState.status == SearchState.NothingFound,
                isQueryTooShort = chatSearchRepositoryState.status == SearchState.QueryTooShort
            )
            // isLoadingTasks follows only WaitingForFirstResult; paging is signalled separately by
            // the LoadingPageItem above.
            return TasksViewState(
                items = items,
                isLoadingTasks = chatSearchRepositoryState.status == SearchState.WaitingForFirstResult,
                errorRetryAction = loadRetryAction,
                search = searchState
            )
        } else {
            // Outside the archive, the row type depends on status: a hit whose converted message
            // has displayStatusName CLOSED_DIALOG gets the InArchive variant, and any other status
            // gets the plain one. The raw hit is passed to the row, and toChatMessage() is used
            // only for the check.
            val chatResults = chatSearchRepositoryState.getTasks()
            if (chatResults.isNotEmpty()) {
                items.add(SearchResultHeaderItem(SearchResultType.Chats))
            }
            items.addAll(chatResults.map {
                if (it.toChatMessage().displayStatusName == DialogType.CLOSED_DIALOG) {
                    SearchTaskInArchiveItem(
                        it,
                        viewEventListener,
                        viewArchiveDialogEventListener,
                        viewArchiveReturnDialogEventListener,
                        viewMassTransferArchiveDialogEventListener,
                        viewSelectedMassTransferArchiveDialogEventListener,
                        viewDeselectMassTransferArchiveDialogEventListener,
                        baseUrl
                    )
                } else {
                    SearchTaskItem(
                        it,
                        viewEventListener,
                        viewArchiveDialogEventListener,
                        viewArchiveReturnDialogEventListener,
                        viewMassTransferArchiveDialogEventListener,
                        viewSelectedMassTransferArchiveDialogEventListener,
                        viewDeselectMassTransferArchiveDialogEventListener,
                        baseUrl
                    )
                }
            })
            // Message rows, unlike task rows in this branch, also receive the search requestId.
            val messageResults = chatSearchRepositoryState.getMessages()
            if (messageResults.isNotEmpty()) {
                items.add(SearchResultHeaderItem(SearchResultType.Messages))
            }
            items.addAll(messageResults.map {
                if (it.toChatMessage().displayStatusName == DialogType.CLOSED_DIALOG) {
                    SearchMessageInArchiveItem(
                        it,
                        chatSearchRepositoryState.requestId,
                        viewEventListener,
                        viewArchiveDialogEventListener,
                        viewArchiveReturnDialogEventListener,
                        viewMassTransferArchiveDialogEventListener,
                        viewSelectedMassTransferArchiveDialogEventListener,
                        viewDeselectMassTransferArchiveDialogEventListener,
                        baseUrl
                    )
                } else {
                    SearchMessageItem(
                        it,
                        chatSearchRepositoryState.requestId,
                        viewEventListener,
                        viewArchiveDialogEventListener,
                        viewArchiveReturnDialogEventListener,
                        viewMassTransferArchiveDialogEventListener,
                        viewSelectedMassTransferArchiveDialogEventListener,
                        viewDeselectMassTransferArchiveDialogEventListener,
                        baseUrl
                    )
                }
            })
            // Paging, retry action and search flags are built exactly as in the archive branch, so
            // a change to either copy needs repeating in the other.
            if (chatSearchRepositoryState.isNextPageAvailable) {
                items.add(LoadingPageItem())
            }
            val loadRetryAction = RetryAction.RetryLoad
            val searchState = TasksSearchState(
                isActive = chatSearchRepositoryState.status.isActive(),
                isResultEmpty = chatSearchRepositoryState.status == SearchState.NothingFound,
                isQueryTooShort = chatSearchRepositoryState.status == SearchState.QueryTooShort
            )
            return TasksViewState(
                items = items,
                isLoadingTasks = chatSearchRepositoryState.status == SearchState.WaitingForFirstResult,
                errorRetryAction = loadRetryAction,
                search = searchState
            )
        }
    }

    /**
     * Builds the normal, non-search list from one loaded page, under the same lock as the other
     * builders. isMassTransferInArchive defaults to false and matters only for closed rows and the
     * indentation item in the non-archive branch. The search part of the result is always empty.
     */
    @Synchronized
    fun buildRemoteState(
        remoteRepositoryState: TasksState.LoadedState,
        assistantTypingEvents: List<TaskDurationInfo>,
        isArchive: Boolean,
        isMassTransferInArchive: Boolean = false
    ): TasksViewState {
        // The loaded tasks are copied into a local list, which the filters below only read.
        val tasks = mutableListOf<Task2>()
        val items = mutableListOf<ListItem>()

        remoteRepositoryState.tasks.forEach { tasks.add(it) }

        // Archive mode keeps the loaded order, adds no section headers and renders every task as a
        // return-from-archive row.
        if (isArchive) {
            if (tasks.isNotEmpty()) {
                // searchRequestId is empty here, whereas the search builder passes the request's
                // id. Typing is on only when some event in assistantTypingEvents has this task's
                // id and the last message is not CLIENT. A task with no last message also counts
                // as not CLIENT, so it can still show typing.
                val tempResult = tasks.map { task ->
                    TaskArchiveReturnDialogItem(
                        task = task.copy(),
                        searchRequestId = "",
                        viewEventListener = viewEventListener,
                        viewArchiveDialogEventListener = viewArchiveDialogEventListener,
                        viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
                        viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
                        viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
                        viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
                        // typing is shown only if the last message is not the client's own
                        assistantTyping = if (task.lastMessage?.messageAuthorType != AuthorType.CLIENT) assistantTypingEvents.any { it.taskId == task.id } else false,
                        baseUrl
                    )
                }
                items.addAll(tempResult)
            }
            // With no tasks but another page available, the loader is the only item in the list.
            if (remoteRepositoryState.isNextPageAvailable) {
                items.add(LoadingPageItem())
            }

            // The loading flag comes straight from the repository state, whereas the search
            // builder derives it from the status.
            val isLoading: Boolean = remoteRepositoryState.isLoading
            val loadRetryAction: RetryAction = RetryAction.RetryLoad
            val searchState = TasksSearchState.empty()
            return TasksViewState(
                items = items,
                isLoadingTasks = isLoading,
                errorRetryAction = loadRetryAction,
                search = searchState
            )
        } else {

            // Tasks with an empty id form the first group, and tasks with a real id and status NONE
            // follow them, so no task falls in both.
            val activeDialogsRequest = tasks.filter { it.isIdEmpty }
            // Empty-id tasks are taken whatever their status, so an empty-id task that is active
            // or closed lands in this group and never in the later sections, whose filters all
            // require a non-empty id.
            val newDialogsRequest =
                tasks.filter { it.isIdEmpty.not() && it.displayStatusName == DialogType.NONE }

            // The ActiveDialogs header opens this section when either group has a task; empty-id
            // rows come first, then NONE rows, each in loaded order.
            if (activeDialogsRequest.isNotEmpty() || newDialogsRequest.isNotEmpty()) {
                items.add(DialogsHeaderItem(DialogsType.ActiveDialogs))
                // These rows are EventsItem and get no typing flag, unlike ChatTaskItem and the
                // closed rows.
                val tempResult = activeDialogsRequest.map { task ->
                    EventsItem(
                        task = task.copy(),
                        viewEventListener = viewEventListener,
                        viewArchiveDialogEventListener = viewArchiveDialogEventListener,
                        viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
                        viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
                        viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
                        viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
                        baseUrl
                    )
                }
                items.addAll(tempResult)

                if (newDialogsRequest.isNotEmpty()) {
                    // NONE tasks are listed here, under the same header, whether or not an
                    // empty-id task exists. No later section picks them up.
                    val tempResultEvent = newDialogsRequest.map { task ->
                        EventsItem(
                            task = task.copy(),
                            viewEventListener = viewEventListener,
                            viewArchiveDialogEventListener = viewArchiveDialogEventListener,
                            viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
                            viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
                            viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
                            viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
                            baseUrl
                        )
                    }
                    items.addAll(tempResultEvent)
                }


            }

            // A task with a non-empty id and a status other than NONE, ACTIVE_DIALOG or
            // CLOSED_DIALOG gets no row in this branch.
            val activeTasks = tasks.filter { it.isIdEmpty.not() &&  it.displayStatusName == DialogType.ACTIVE_DIALOG }
            // The empty-id and NONE section is the only thing that can have filled items by now, and
            // it already added the ActiveDialogs header. The check keeps that header from appearing
            // twice.
            if (activeTasks.isNotEmpty() && items.isEmpty()) {
                items.add(DialogsHeaderItem(DialogsType.ActiveDialogs))
            }
            // Active rows follow in loaded order and use the same typing rule as the archive rows:
            // a typing event must match the task's id, and the last message must not be the
            // client's.
            val tempResults = activeTasks.map { task ->
                ChatTaskItem(
                    task = task.copy(),
                    baseUrl,
                    assistantTyping = if (task.lastMessage?.messageAuthorType != AuthorType.CLIENT) assistantTypingEvents.any { it.taskId == task.id } else false,
                    viewEventListener = viewEventListener,
                    viewArchiveDialogEventListener = viewArchiveDialogEventListener,
                    viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
                    viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
                    viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
                    viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener
                )
            }
            items.addAll(tempResults)

            // Closed tasks always get their own ClosedDialogs header, placed after every active
            // row.
            val resolvedTasks = tasks.filter { it.isIdEmpty.not() && it.displayStatusName == DialogType.CLOSED_DIALOG }
            if (resolvedTasks.isNotEmpty()) {
                items.add(DialogsHeaderItem(DialogsType.ClosedDialogs))
                // The row type is chosen for the whole closed list, not per task. With mass
                // transfer on and at least two closed tasks, every closed row is an
                // EventsMassTransferClosedItem; mass transfer off, or a single closed task, gives
                // EventsClosedItem. Example: one closed task with mass transfer on still gets
                // EventsClosedItem.
                val tempResultsClosed = resolvedTasks.map { task ->
                    if (isMassTransferInArchive && resolvedTasks.size > 1) {
                        EventsMassTransferClosedItem(
                            task = task.copy(),
                            viewEventListener = viewEventListener,
                            viewArchiveDialogEventListener = viewArchiveDialogEventListener,
                            viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
                            viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
                            viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
                            viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
                            assistantTyping = if (task.lastMessage?.messageAuthorType != AuthorType.CLIENT) assistantTypingEvents.any { it.taskId == task.id } else false,
                            baseUrl
                        )
                    } else {
                        // Arguments here are partly positional: the task copy and an empty string
                        // come first, and the typing flag and baseUrl come last, so the
                        // constructor's parameter order matters.
                        EventsClosedItem(
                            task.copy(), "",
                            viewEventListener = viewEventListener,
                            viewArchiveDialogEventListener = viewArchiveDialogEventListener,
                            viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
                            viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
                            viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
                            viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
                            if (task.lastMessage?.messageAuthorType != AuthorType.CLIENT) assistantTypingEvents.any { it.taskId == task.id } else false, baseUrl
                        )
                    }
                }
                items.addAll(tempResultsClosed)
            }
            // items.size counts every header and row added so far, active section included, but
            // not the loader, which is added afterwards. Example: with no active tasks, a closed
            // header plus four closed rows makes 5 items, so the indentation item is added; a
            // header plus three rows makes 4, so it is not.
            if (isMassTransferInArchive && resolvedTasks.isNotEmpty() && items.size > 4) {
                items.add(ListIndentationMassArchiveItem())
            }
            // The loader is appended after the indentation item, so it stays last.
            if (remoteRepositoryState.isNextPageAvailable) {
                items.add(LoadingPageItem())
            }

            // Loading flag, retry action and empty search state are set just as in the archive
            // branch.
            val isLoading: Boolean = remoteRepositoryState.isLoading
            val loadRetryAction: RetryAction = RetryAction.RetryLoad
            val searchState: TasksSearchState = TasksSearchState.empty()
            return TasksViewState(
                items = items,
                isLoadingTasks = isLoading,
                errorRetryAction = loadRetryAction,
                search = searchState
            )
        }
    }

    /**
     * Produces the error state: no items, loading off, the given retry action and reset search
     * flags. It reads no listener, so it works before any setter has run, and it holds the same
     * lock as the other builders.
     */
    @Synchronized
    fun buildRetryState(
        retryAction: RetryAction
    ): TasksViewState {
        return TasksViewState(
            items = listOf(),
            isLoadingTasks = false,
            errorRetryAction = retryAction,
            search = TasksSearchState.empty()
        )
    }
}
