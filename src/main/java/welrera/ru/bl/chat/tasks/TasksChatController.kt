package welrera.ru.bl.chat.tasks

import app.chat.StatusUpdated
import app.chat.TaskChangedData
import app.chat.TypingEvent
import app.comet.BasePayload
import app.comet.ContractItem
import app.comet.MessageItem
import app.comet.MessageItemMapper
import app.comet.OperationSource
import app.comet.PaymentItem
import app.comet.ReportItem
import app.comet.ServiceItem
import app.comet.ServiceMessageItem
import app.comet.SettingsItem
import app.comet.TaskPayload
import app.comet.TaskStatusPayload
import app.company.CompanyManager
import app.chat.dto.StatusUpdatedDto
import app.chat.dto.TaskChangedDataDto
import app.chat.dto.TaskWithLastMessageDto
import app.chat.dto.TypingEventDto
import app.chat.di.ChatInteractor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import logging.errorThrowableMessage
import app.converter.Converter
import welrera.ru.bl.chat.model.message.Message2
import welrera.ru.bl.chat.model.message.MessageDirection
import welrera.ru.utils.disposeIfNotDisposed
import app.chat.model.Performer
import task.dto.PerformerDto
import fenvitec.FenviTec
import app.provider2.ChatState
import app.provider2.ChatStateProvider
import app.task.Task2
import app.task.TaskStatus
import app.task.TasksPage

/**
 * Держит список задач чата и публикует его состояние через [stateObservable].
 * Загружает страницы задач через [chatInteractor], а затем поддерживает список в актуальном
 * состоянии по комет событиям из [cometService] и по состоянию чата из [chatStateObserver].
 */
class TasksChatController(
    private val chatInteractor: ChatInteractor,
    private val cometService: OperationSource,
    private val chatStateObserver: ChatStateProvider,
    private val changeCompanyService: CompanyManager,
    private val taskWithLastMessageToTaskMapper: Converter<TaskWithLastMessageDto, Task2>,
    private val statusUpdatedMapper: Converter<StatusUpdatedDto, StatusUpdated>,
    private val taskChangedDataMapper: Converter<TaskChangedDataDto, TaskChangedData>,
    private val typingEventMapper: Converter<TypingEventDto, TypingEvent>,
    private val performerMapper: Converter<PerformerDto, Performer>,
    private val taskWithMessageToMessageMapper: Converter<TaskWithLastMessageDto, Message2>
) {

    /**
     * Поток состояний списка задач.
     */
    val stateObservable: Observable<TasksState>
        get() = stateSubject

    private var isArchiveMode: Boolean = false
    /**
     * Подписка на комет события.
     */
    private var tasksSubscription: Disposable? = null

    private val tasks: MutableList<Task2> = mutableListOf()

    /**
     * Курсор следующей страницы. Пустая строка означает, что загружать больше нечего.
     */
    @Volatile
    private var firstPageCursor: String = ""
    @Volatile
    private var currentPerformer: Performer = Performer.empty()

    /**
     * Идентификатор задачи, на которой пользователь сейчас находится. Изначально пустая строка.
     */
    @Volatile
    private var currentUserId: String = ""

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val stateSubject: PublishSubject<TasksState> = PublishSubject.create()

    init {
        subscribeToChatState()
    }

    private fun addDisposable(disposable: Disposable): Boolean =
        disposables.add(disposable)

    private fun updateTaskById(id: String?, update: (Task2) -> Unit): Task2? =
        tasks.find { it.id == id }?.also(update)

    @Synchronized
    private fun resetUnreadMessages(taskId: String) {
        // The open task is treated as read, so its counter goes to zero.
        updateTaskById(taskId) { it.unreadMessagesByClientCount = 0 }
        emitState()
    }

    /**
     * Подписываемся на в реальном времени прилетающие комет события.
     */
    private fun subscribeToTaskEvents(): Disposable =
        cometService.activeOperations.subscribe { dispatchCometEvent(it) }

    /**
     * Подписываемся на текущее состояние чата.
     */
    private fun subscribeToChatState() {
        // The subscription starts in init, so chat state is tracked from construction, before any
        // page loads.
        addDisposable(
            chatStateObserver.observeState().subscribe(
                this::onChatStateChanged,
                { this.errorThrowableMessage(it, "Failed to get ChatState") }
            )
        )
    }

    /**
     * Вызывается при каждом изменении состояния чата.
     * Применяет отправленное сообщение либо запоминает видимую задачу
     * и сбрасывает её счётчик непрочитанных сообщений.
     */
    @Synchronized
    private fun onChatStateChanged(state: ChatState) {
        // A sent message takes priority. In that case the visible task id is not updated.
        if (state.newMessageSent != null) {
            applyNewMessage(state.newMessageSent)
        } else {
            /**
             * Пустая строка означает, что ни одна задача не открыта
             */
            currentUserId = state.visibleTaskId

            // An empty id means no task is open, so no counter is reset.
            if (state.visibleTaskId.isNotEmpty()) {
                resetUnreadMessages(state.visibleTaskId)
            }
        }
    }

    private fun onTaskClosedByPerformer(serviceItem: ServiceItem) {
        updateTaskById(serviceItem.data.taskId) {
            it.status = TaskStatus.CLOSED_BY_PERFORMER
            it.setClosed(true)
        }
        // The state is emitted even when no task matched the id.
        emitState()
    }

    @Synchronized
    private fun onTasksPageLoaded(page: TasksPage, duplicateStartedState: Boolean) {
        // Comet events are subscribed only after a first page arrives, and only once. Later page
        // loads reuse the same subscription.
        ensureSubscribed()
        // Each first page replaces the cursor, so paging restarts from this page.
        firstPageCursor = page.next
        replaceTasks(
            list = if (duplicateStartedState) {
                // The empty-id filter applies only to a first page loaded with the flag set.
                // Appended pages and refreshes keep such tasks.
                page.elements.filterNot { it.isIdEmpty }
            } else {
                page.elements
            },
        )
    }

    private fun onRefreshRequested(item: ServiceMessageItem) {
        // A refresh reloads in the last used mode, always with onlyOpenTasks false, so empty-id
        // tasks are kept.
        loadTasks(false, isArchiveMode)
    }

    private fun onNewMessageReceived(item: MessageItemMapper) {
        applyNewMessage(message = item.toDomain(taskWithMessageToMessageMapper))
    }

    /**
     * Вызывается при каждом новом сообщении.
     * Если сообщение новое, не исходящее и его задача сейчас не открыта, счётчик
     * непрочитанных сообщений задачи увеличивается.
     * Последнее сообщение задачи обновляется в любом случае, после чего выполняется [emitState].
     */
    @Synchronized
    private fun applyNewMessage(message: Message2) {
        // The state is emitted inside the update, so a message for an unknown or null task id
        // emits nothing, unlike the other handlers.
        updateTaskById(message.taskId) { task ->
            if (task.id != currentUserId &&
                message.id != task.lastMessage?.id &&
                message.direction != MessageDirection.OUTGOING
            ) {
                task.unreadMessagesByClientCount++
            }
            task.updateLastMessage(message)
            emitState()
        }
    }

    private fun onTaskAdded(payload: TaskPayload) {
        // Events for any company other than the active one are dropped.
        val isSameCounterparty = payload.hasCounterparty() &&
            payload.taskData != null &&
            payload.hasCounterpartyWithId(changeCompanyService.getActiveCompanyId())

        if (isSameCounterparty.not()) {
            /**
             * Событие не относится к активной компании, игнорируем его.
             */
            return
        }

        val task = payload.mapCounterparty(taskWithLastMessageToTaskMapper)!!
        // Until the tasks settings arrive, this is Performer.empty().
        if (task.performer == null) {
            task.performer = currentPerformer
        }

        // The task is not added when it is already in the list or when the list is empty. The
        // unread counter and emission below still run.
        if (tasks.contains(task).not() && tasks.isNotEmpty()) {
            /**
             * Вставляем новую задачу на вторую позицию; в пустой список по индексу 1 вставить нельзя.
             */
            tasks.add(1, task)
        }

        // The counter is set to 1, not incremented, when the task is not the one currently open.
        if (task.id != currentUserId) {
            task.unreadMessagesByClientCount = 1
        }
        emitState()
    }

    private fun onNoOpEvent(payload: TaskStatusPayload) {
        /* Do nothing */
    }

    private fun onTypingEvent(item: PaymentItem) {
        val typingEvent = typingEventMapper.convert(item.data)
        // A null or empty typing list emits nothing. All other emissions carry an empty
        // TypingEvent.
        if (typingEvent.typingUsers?.isNotEmpty() == true) {
            emitState(typingEvent = typingEvent)
        }
    }

    private fun onPerformerUpdated(item: ReportItem) {
        val data = item.data
        updateTaskById(data.taskId) { task ->
            data.performer?.let {
                task.performer = performerMapper.convert(it)
            }
        }
        emitState()
    }

    /**
     * Возвращает задачу в работу, после чего выполняется [emitState].
     */
    private fun onTaskReturnedToWork(item: MessageItem) {
        updateTaskById(item.data.taskId) {
            it.status = TaskStatus.IN_WORK
            it.setClosed(false)
        }
        emitState()
    }

    /**
     * Обновляет статус задачи, после чего выполняется [emitState].
     */
    private fun onTaskStatusChanged(item: ContractItem) {
        val statusChanges = item.toDomain(statusUpdatedMapper)
        updateTaskById(statusChanges.taskId) {
            statusChanges.status?.let { status -> it.status = status }
        }
        emitState()
    }

    /**
     * Применяет к задаче данные, изменённые по комет событию, после чего выполняется [emitState].
     */
    private fun onTaskDataChanged(item: SettingsItem) {
        val taskChanges = item.toDomain(taskChangedDataMapper)
        updateTaskById(taskChanges.taskId) { updated ->
            taskChanges.canClientContinue?.let { updated.canClientContinue = it }

            // A rate that is still UNDEFINED is left as is. Only a rate that is already set is
            // overwritten.
            if (updated.taskRatingInfo.fenviTecState != FenviTec.UNDEFINED) {
                updated.taskRatingInfo.fenviTecState =
                    taskChanges.fenviTecState
            }

            taskChanges.ratingButtonsTitle?.let {
                updated.taskRatingInfo.buttonTitle = it
            }

            // UNKNOWN status from the event never overwrites a known status.
            taskChanges.status?.takeIf { it != TaskStatus.UNKNOWN }?.let { status ->
                updated.status = status
            }

            taskChanges.topic?.let { topic ->
                updated.topic = topic
            }
        }
        emitState()
    }

    @Synchronized
    private fun dispatchCometEvent(event: BasePayload) {
        // Payload types not listed here are ignored.
        when (event) {
            is TaskPayload -> onTaskAdded(event)
            is TaskStatusPayload -> onNoOpEvent(event)
            is SettingsItem -> onTaskDataChanged(event)
            is ContractItem -> onTaskStatusChanged(event)
            is MessageItem -> onTaskReturnedToWork(event)
            is MessageItemMapper -> onNewMessageReceived(event)
            is ServiceItem -> onTaskClosedByPerformer(event)
            is ReportItem -> onPerformerUpdated(event)
            is PaymentItem -> onTypingEvent(event)
            is ServiceMessageItem -> onRefreshRequested(event)
        }
    }

    /**
     * Вызывается в самом конце каждого изменения любого состояния
     * Тем самым инициируя оповещение об изменении
     */
    @Synchronized
    private fun emitState(isLoading: Boolean = false, typingEvent: TypingEvent = TypingEvent()) {
        // The list is sorted before every emission, so subscribers always receive the order
        // defined by compareTasks.
        sortTasks()
        // No next page is reported for an empty or blank cursor.
        val isNextPageAvailable = firstPageCursor.isNotBlank()
        emit(
            TasksState.LoadedState(
                tasks = tasks,
                isLoading = isLoading,
                isNextPageAvailable = isNextPageAvailable,
                typingEvent = typingEvent
            )
        )
    }

    /**
     * Состояние, когда что-то упало и есть причина и действие, которое можно повторить, например, загрузка страницы
     */
    @Synchronized
    private fun emitError(retryAction: RetryAction, error: Throwable) {
        emit(TasksState.ErrorState(retryAction, error))
    }

    @Synchronized
    private fun appendTasks(newTasks: List<Task2>) {
        tasks.addAll(newTasks)
        emitState()
    }

    @Synchronized
    private fun replaceTasks(list: List<Task2>) {
        tasks.clear()
        tasks.addAll(list)
        emitState()
    }

    /**
     * Публикует состояние подписчикам.
     */
    @Synchronized
    private fun emit(state: TasksState) {
        stateSubject.onNext(state)
    }

    /**
     * Сортируем список.
     */
    @Synchronized
    private fun sortTasks() {
        tasks.sortWith { o1, o2 ->
            compareTasks(o1, o2)
        }
    }

    /**
     * Задачи с пустым идентификатором идут первыми, остальные — по убыванию времени последнего
     * сообщения (задача без сообщения считается с текущим временем).
     */
    private fun compareTasks(o1: Task2, o2: Task2): Int {
        // The empty-id check comes before the time comparison, so a task with an empty id stays on
        // top whatever its time.
        if (o1.isIdEmpty) return -1
        if (o2.isIdEmpty) return 1
        // A task without a last message gets the current time, so it sorts ahead of every task
        // whose last message is in the past.
        val timeFirst: Date = o1.lastMessage?.time ?: Date()
        val timeSecond: Date = o2.lastMessage?.time ?: Date()
        return timeSecond.compareTo(timeFirst)
    }

    /**
     * Подписываемся на комет события, если ещё не подписаны.
     */
    private fun ensureSubscribed() {
        if (tasksSubscription == null) {
            tasksSubscription = subscribeToTaskEvents()
        }
    }

    /**
     * Загружает первую страницу задач (или архива) и настройки задач.
     */
    @Synchronized
    fun loadTasks(onlyOpenTasks: Boolean, isArchive: Boolean) {
        // The mode is remembered for a later refresh triggered by a comet event.
        isArchiveMode = isArchive
        if (isArchive) {
            /**
             * Загружаем первую страницу архива
             */
            emitState(isLoading = true)
            addDisposable(
                chatInteractor.getTasksArchive()
                    .subscribe(
                        // A late page of the list no longer asked for (the chats' after the archive's) is dropped.
                        { firstPage -> if (isArchiveMode) onTasksPageLoaded(firstPage, onlyOpenTasks) },
                        { error ->
                            errorThrowableMessage(error, "Failed to load first page of tasks")
                            emitError(RetryAction.RefreshTasks, error)
                        }
                    )
            )
            // Settings are reloaded on every call. Only a non-null default performer replaces the
            // current one.
            addDisposable(
                chatInteractor.getTasksSettings()
                    .subscribe(
                        { settings -> settings.defaultPerformer?.let { currentPerformer = it } },
                        { errorThrowableMessage(it, "Failed to load tasks settings") }
                    )
            )
        } else {
            /**
             * Загружаем первую страницу задач
             */
            emitState(isLoading = true)
            addDisposable(
                chatInteractor.getTasksFirstPage(onlyOpenTasks)
                    .subscribe(
                        { firstPage -> if (!isArchiveMode) onTasksPageLoaded(firstPage, onlyOpenTasks) },
                        { error ->
                            errorThrowableMessage(error, "Failed to load first page of tasks")
                            emitError(RetryAction.RefreshTasks, error)
                        }
                    )
            )
            addDisposable(
                chatInteractor.getTasksSettings()
                    .subscribe(
                        { settings -> settings.defaultPerformer?.let { currentPerformer = it } },
                        { errorThrowableMessage(it, "Failed to load tasks settings") }
                    )
            )
        }
    }

    /**
     * Загружает следующую страницу задач (или архива), если она есть
     */
    @Synchronized
    fun loadNextPage(isArchive: Boolean) {
        // An empty cursor means there is nothing more to load.
        if (firstPageCursor.isEmpty()) {
            return
        }
        if (isArchive) {
            addDisposable(
                chatInteractor.getTasksArchiveNextPage(firstPageCursor)
                    .subscribe(
                        {
                            // The callback may run outside the locked call, so the cursor and the
                            // appended tasks are updated together under the same lock.
                            synchronized(this) {
                                firstPageCursor = it.next
                                // Appended tasks are not filtered or deduplicated against the
                                // tasks already held.
                                appendTasks(it.elements)
                            }
                        },
                        { error ->
                            errorThrowableMessage(error, "Failed to load next page of tasks")
                            emitError(RetryAction.LoadNextPage, error)
                        }
                    )
            )
        } else {
            addDisposable(
                chatInteractor.getTasksNextPage(firstPageCursor)
                    .subscribe(
                        {
                            synchronized(this) {
                                firstPageCursor = it.next
                                appendTasks(it.elements)
                            }
                        },
                        { error ->
                            errorThrowableMessage(error, "Failed to load next page of tasks")
                            emitError(RetryAction.LoadNextPage, error)
                        }
                    )
            )
        }
    }

    fun dispose() {
        disposables.dispose()
        // The comet subscription is not in disposables, so it is disposed separately.
        tasksSubscription.disposeIfNotDisposed()
    }
}
