package welrera.ru.bl.chat.messages

import android.net.Uri
import app.files.FileUtil
import chatfiles.SelectedFile
import app.chat.model.AttachedFile
import chatmodel.ChatPrompts
import chatmodel.FileReference
import chatmodel.ForwardSource
import app.chat.model.MessageAuthor
import chatmodel.MessageResponse
import chatmodel.OutgoingMessageRequest
import app.chat.model.PayloadType
import app.chat.model.Performer
import chatmodel.SenderType
import chatrating.RatingButton
import chatrating.RatingRequest
import chatrating.RatingStatus
import app.chat.di.ChatBadgeService
import app.chat.di.ChatInteractor
import chatstate.ChatStatePublisher
import chattask.ChatTask
import chattask.TaskContext
import chattask.TaskStatus
import app.task.TasksSettings
import comet.CometEvent
import comet.CometService
import comet.MessageEditedEvent
import comet.MessagesReadEvent
import comet.NewMessageEvent
import comet.PerformerUpdatedEvent
import comet.StatusUpdatedEvent
import comet.SystemMessageEvent
import comet.TaskChangedEvent
import comet.TaskClosedByPerformerEvent
import comet.TaskCometEvent
import comet.TaskForQuestionEvent
import comet.TaskInWorkEvent
import app.chat.TypingEvent
import cometchanges.MessageChanges
import cometchanges.PerformerUpdate
import cometchanges.StatusUpdate
import cometchanges.TaskChanges
import cometchanges.TypingInfo
import cometdata.MessageEditedData
import cometdata.PerformerUpdatedData
import cometdata.StatusUpdatedData
import app.chat.TaskChangedData
import cometdata.TaskWithMessageData
import cometdata.TypingData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.scheduling.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import logging.logDebug
import logging.logError
import logging.logWarning
import mapper.Mapper
import welrera.ru.bl.chat.model.message.ChatMessage
import welrera.ru.bl.chat.model.message.ForwardedFile
import welrera.ru.bl.chat.model.message.MessagesPage
import welrera.ru.bl.chat.model.message.PerformerMessage
import welrera.ru.bl.chat.model.message.TaskInWorkMessage
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.safeDispose
import ru.welrera.core.network.error.ApiError

public class ChatMessagesRepository(
    private val fileUploadService: FilesInteractor,
    private val currentUserInfo: CurrentUserInfo,
    private val cometService: CometService,
    private val chatBadgeService: ChatBadgeService,
    private val chatInteractor: ChatInteractor,
    private val fileUtil: FileUtil,
    private val chatStatePublisher: ChatStatePublisher,
    private val taskChangedDataMapper: Mapper<TaskChangedData, TaskChanges>,
    private val statusUpdatedMapper: Mapper<StatusUpdatedData, StatusUpdate>,
    private val editedMessageMapper: Mapper<MessageEditedData, MessageChanges>,
    private val typingEventMapper: Mapper<TypingData, TypingInfo>,
    private val performerUpdatedMapper: Mapper<PerformerUpdatedData, PerformerUpdate>,
    private val taskWithMessageToMessageMapper: Mapper<TaskWithMessageData, ChatMessage>,
) {
    lateinit var messageContext: MessageContext

    // Set when a task was opened for a freshly created question; reset after the next non-loading state
    private var scrollToEndPending = false
    private var isReopened = false
    private var eventSubscription: Disposable? = null
    private var timeoutSubscription: Disposable? = null

    @Volatile
    var skipCometEvents = false
    private val disposables = CompositeDisposable()

    @Volatile
    private var state = ChatTask()
    private val messages = ArrayList<ChatMessage>()

    @Volatile
    private var prompts = ChatPrompts()

    @Volatile
    private var previousCursor = ""

    @Volatile
    private var nextCursor = ""

    @Volatile
    private var questionRequestId = ""

    @Volatile
    private var scrollTargetId = ""
    private val handleCometEvents = !skipCometEvents

    private val messageEventsSubject: Subject<ChatEvent> = PublishSubject.create()

    private fun emitLoading() {
        emitState(isLoading = true)
    }

    @Synchronized
    private fun postEvent(event: ChatEvent) {
        messageEventsSubject.onNext(event)
    }

    private fun markTaskInWork() {
        state.status = TaskStatus.IN_WORK
        state.isClosed = false
    }

    private fun sendMessage(outgoingMessage: ChatMessage) {
        // Nothing is sent or added while the client may not continue the task.
        if (!state.canClientContinue) {
            return
        }
        state.rating.status = RatingStatus.NONE
        // A resent message is already in the list, so it is not added or published a second time.
        if (!messages.contains(outgoingMessage)) {
            messages.add(outgoingMessage)
            messages.forEach { it.isReadByClient = true }
            chatStatePublisher.publish(outgoingMessage)
        }
        emitState(hasNewMessages = true)
        // Only local files that were not uploaded yet have to be sent before the message itself
        val filesToUpload = outgoingMessage.files.filter { it.fileId.isEmpty() && it.uri != null }
        if (filesToUpload.isEmpty()) {
            sendToServer(outgoingMessage)
        } else {
            filesToUpload.forEach { file ->
                file.status = SendingStatus.SENDING
                uploadFile(file.uri!!, file.duration)
                    .processFileUploadResult(file, outgoingMessage)
                    .addToDisposables()
            }
        }
    }

    private fun sendToServer(outgoingMessage: ChatMessage) {
        val request = OutgoingMessageRequest()
        request.text = outgoingMessage.text
        request.id = outgoingMessage.id
        request.fromClient = true
        request.taskId = outgoingMessage.taskId
        request.context = TaskContext(messageContext.initialMessage, messageContext.topic)
        request.screen = messageContext.screen
        request.source = messageContext.source
        request.files.addAll(toFileReferences(outgoingMessage.files))
        sendOutgoingMessage(request).subscribe(
            { response -> onMessageSent(outgoingMessage, toMessage(response), null) },
            { error -> onMessageSent(outgoingMessage, null, error) },
        ).addToDisposables()
    }

    private fun markAllMessagesRead() {
        messages.forEach { it.isReadByPerformer = true }
    }

    @Synchronized
    private fun markTaskReadFrom(fromScroll: Boolean = false) {
        if (isNewTask()) {
            return
        }
        // When paging, the server is told only if nothing more is left to load in the
        // previous-page direction and unread messages remain.
        if (fromScroll && (previousCursor.isNotEmpty() || state.unreadCount == 0)) {
            return
        }
        // Errors are logged and turned into completion, so the badge is refreshed even when the
        // server call fails. Local state is marked read right away, without waiting for the call.
        chatInteractor.notifyTaskReadByUser(state.taskId)
            .onErrorLogAndComplete("notifyTaskReadByUser")
            .subscribe { clearChatBadge() }
            .addToDisposables()
        state = state.copy(isRead = true, unreadCount = 0)
    }

    private fun clearChatBadge() {
        chatBadgeService.updateBadge()
    }

    private fun observeCometEvents(): Disposable =
        cometService.events()
            .filter { event -> isCurrentTaskEvent(event) && handleCometEvents }
            .subscribe { event -> processEvent(event) }

    @Synchronized
    private fun startQuestionTimeout() {
        timeoutSubscription.safeDispose()
        // After 30 seconds without a TaskForQuestionEvent, the request id is cleared so a late
        // answer is dropped, and a loading error is posted. Any earlier timer is disposed first,
        // so only one runs.
        timeoutSubscription = Single.timer(30L, TimeUnit.SECONDS).subscribe { _ ->
            questionRequestId = ""
            postLoadingError(LoadingError.QuestionTaskNotCreated)
            logWarning("Failed to get task ID for a new question - timeout")
        }
    }

    @Synchronized
    private fun onTasksSettingsLoaded(settings: TasksSettings) {
        // The default performer is applied only when none is set yet. Performer.empty() is used
        // when the settings have none.
        if (state.performer == null) {
            state = state.copy(performer = settings.defaultPerformer ?: Performer.empty())
        }
        emitState()
    }

    private fun onTaskClosedByPerformer() {
        state.status = TaskStatus.CLOSED_BY_PERFORMER
        state.isClosed = true
        emitState()
    }

    private fun mapError(e: Throwable): SendingError {
        val message = (e as? ApiError)?.displayMessage ?: ""
        // A missing or blank API message falls back to the generic error.
        return if (!message.isBlank()) SendingError.WithMessage(message) else SendingError.Common
    }

    private fun Completable.onErrorLogAndComplete(pointOfError: String): Completable =
        compose { upstream ->
            upstream.onErrorComplete { error ->
                this@onErrorLogAndComplete.logError(error, pointOfError)
                true
            }
        }

    private fun uploadFile(uri: Uri, duration: Int?): Observable<String> =
        Observable.fromCallable { fileUtil.createFilePart(uri) }
            .flatMap { file -> fileUploadService.uploadFile(FileUploadRequest(file, duration)) }
            .subscribeOn(Schedulers.io())

    @Synchronized
    private fun prependMessages(page: MessagesPage) {
        // Items already in the list are skipped. Inserting the page in reverse at index 0 keeps
        // its order: page [a, b] over [c] becomes [a, b, c].
        val newItems = page.messages.filterNot { messages.contains(it) }
        newItems.reversed().forEach { messages.add(0, it) }
    }

    @Synchronized
    private fun appendMessages(page: MessagesPage) {
        // Previous pages are added at the end of the list and next pages at the start, the
        // opposite of prependMessages.
        val newItems = page.messages.filter { it !in messages }
        messages.addAll(newItems)
    }

    private fun <T : Any> Single<T>.onErrorLogAndReturn(pointOfError: String, returnValue: T): Single<T> =
        compose<T> { upstream ->
            upstream.onErrorReturn { error ->
                this@onErrorLogAndReturn.logError(error, pointOfError)
                returnValue
            }
        }

    @Synchronized
    private fun applyState(newState: ChatTask) {
        messages.clear()
        messages.addAll(newState.messages)
        nextCursor = newState.nextPageId
        previousCursor = newState.previousPageId
    }

    private fun Single<MessagesPage>.onErrorLogAndReturnEmptyPage(pointOfError: String): Single<MessagesPage> =
        compose<MessagesPage> { upstream ->
            upstream.onErrorReturn { error ->
                this@onErrorLogAndReturnEmptyPage.logError(error, pointOfError)
                // The page carries the error instead of failing the stream, so fold in the caller
                // takes the error branch.
                MessagesPage(error = error)
            }
        }

    @Synchronized
    private fun disposeTimeout() {
        timeoutSubscription.safeDispose()
    }

    private fun applyMessageChanges(event: MessageEditedEvent) {
        val changes = event.map(editedMessageMapper)
        // A deletion removes every message with that id. An edit keeps the old text and replyTo
        // when the change leaves them null, but always replaces the payloads.
        if (!changes.isDeleted) {
            messages.firstOrNull { it.id == changes.messageId }?.let { target ->
                changes.text?.let { target.text = it }
                target.payloads = changes.payloads.map { it.toMutableList() }
                target.edited = changes.edited
                changes.replyTo?.let { target.replyTo = it }
            }
        } else {
            messages.removeAll { it.id == changes.messageId }
        }
        emitState()
    }

    private fun clearHighlight() {
        markAllMessagesRead()
        emitState()
    }

    @Synchronized
    private fun onMessageSent(outgoingMessage: ChatMessage, sentMessage: ChatMessage?, error: Throwable?) {
        if (sentMessage != null) {
            // The server id replaces the local one. The first reply to a new task also supplies
            // the task id, so later messages use sendMessage instead of createTask and comet
            // events start matching this task.
            outgoingMessage.id = sentMessage.id
            outgoingMessage.status = sentMessage.status
            outgoingMessage.files = sentMessage.files
            if (isNewTask()) {
                state = state.copy(taskId = sentMessage.taskId)
            }
        } else {
            logError(error, "onMessageSent - failed to send a message")
            // The message stays in the list with ERROR status, so it can be resent or removed by
            // its localId.
            outgoingMessage.status = SendingStatus.ERROR
            postError(SendingError.Common)
        }
        emitState()
    }

    private fun resetState() {
        state = ChatTask()
        messages.clear()
        nextCursor = ""
        previousCursor = ""
        prompts = ChatPrompts()
        scrollTargetId = ""
    }

    private fun onMessageReceived(event: NewMessageEvent) {
        val message = event.map(taskWithMessageToMessageMapper)
        // The client's own messages come back over comet. If one is already in the list it is
        // ignored.
        if (message.senderType == SenderType.CLIENT && messages.contains(message)) return
        if (state.isClosed) markTaskInWork()
        if (state.isClosed) markTaskInWork()
        if (!messages.contains(message)) {
            message.isReadByClient = true
            messages.add(message)
        }
        if (message.senderType == SenderType.CLIENT) messages.forEach { it.isReadByClient = true }
        markTaskReadFrom()
        markAllMessagesRead()
        emitState(hasNewMessages = true)
    }

    private fun toMessage(response: MessageResponse): ChatMessage {
        val message = ChatMessage()
        message.id = response.id ?: ""
        message.taskId = response.taskId ?: ""
        message.date = response.date
        message.text = response.text ?: ""
        message.files = response.files.toMutableList()
        message.author = MessageAuthor(currentUserInfo.userId, currentUserInfo.userName, currentUserInfo.avatarUrl)
        return message
    }

    private fun onMessageUpdated(event: SystemMessageEvent) {
        val message = event.map(taskWithMessageToMessageMapper)
        if (message.type is TaskInWorkMessage) markTaskInWork()
        if (message.type is PerformerMessage) message.senderType = SenderType.PERFORMER
        if (!messages.contains(message)) {
            message.isReadByClient = true
            messages.add(message)
        }
        markTaskReadFrom()
        markAllMessagesRead()
        emitState(hasNewMessages = true)
    }

    private fun createOutgoingMessage(
        text: String,
        fileUris: List<SelectedFile>,
        forwardedFiles: List<ForwardedFile>,
    ): ChatMessage {
        val message = ChatMessage()
        // The localId identifies the message for resend and removal while it has no server id.
        message.localId = UUID.randomUUID().toString()
        message.author = MessageAuthor(
            currentUserInfo.userId,
            currentUserInfo.userName,
            currentUserInfo.avatarUrl
        )
        message.date = Date()
        message.status = SendingStatus.SENDING
        message.text = text
        message.taskId = state.taskId
        message.senderType = SenderType.CLIENT
        // Local files and forwarded files do not mix. When any local file is selected, the
        // forwarded files are dropped.
        if (fileUris.isNotEmpty()) fileUris.forEach { file ->
            message.files.add(AttachedFile(fileName = file.name, uri = file.uri, duration = file.duration))
        } else forwardedFiles.forEach { file ->
            message.files.add(
                AttachedFile(
                    fileId = file.fileId,
                    fileName = file.fileName,
                    sourceMessageId = file.sourceMessageId,
                    sourceTaskId = file.sourceTaskId,
                )
            )
        }
        return message
    }

    private fun onTypingChanged(event: TypingEvent) {
        val typingInfo = event.map(typingEventMapper)
        val typists = typingInfo.typists
        if (!typists.isNullOrEmpty()) {
            // The longest announced typing duration wins, 3 seconds when none is given
            val longestTypist = typists.maxByOrNull { it.duration ?: 3000L }
            emitState(
                typingEvent = AssistantTypingEvent(isTyping = true, delayTime = longestTypist?.duration ?: 3000L)
            )
        }
    }

    private fun onPerformerUpdated(event: PerformerUpdatedEvent) {
        event.map(performerUpdatedMapper).performer?.let { state = state.copy(performer = it) }
        emitState()
    }

    private fun Disposable.addToDisposables(): Boolean = disposables.add(this)

    private fun onRefreshRequested() {
        markTaskInWork()
        emitState()
    }

    /**
     * Without a task id the first message creates the task.
     */
    private fun sendOutgoingMessage(outgoingMessage: OutgoingMessageRequest): Single<MessageResponse> =
        if (isNewTask()) chatInteractor.createTask(outgoingMessage)
        else chatInteractor.sendMessage(state.taskId, outgoingMessage)

    private fun onTaskStatusChanged(event: StatusUpdatedEvent) {
        event.map(statusUpdatedMapper).status?.let { state.status = it }
        emitState()
    }

    private fun toFileReferences(attachedFiles: List<AttachedFile>): List<FileReference> =
        attachedFiles.filter { it.fileId.isNotEmpty() }.map { file ->
            val sourceMessageId = file.sourceMessageId
            FileReference(
                file.fileId,
                if (sourceMessageId != null) ForwardSource(sourceMessageId, file.sourceTaskId ?: "") else null,
            )
        }

    private fun onTaskDataChanged(event: TaskChangedEvent) {
        val data = event.map(taskChangedDataMapper)
        data.canClientContinue?.let { state.canClientContinue = it }
        data.canClientReopen?.let { state.canClientReopen = it }
        // UNDEFINED rating status and a null or UNKNOWN task status mean "no change", so they
        // leave the current values as they are.
        if (data.ratingStatus != RatingStatus.UNDEFINED) {
            state.rating.status = data.ratingStatus
        }
        data.ratingComment?.let { state.rating.comment = it }
        val status = data.status
        if (status != null && status != TaskStatus.UNKNOWN) {
            state.status = status
        }
        // Treated as a new-message update only when a real rating status arrived.
        emitState(hasNewMessages = !listOf(RatingStatus.NONE, RatingStatus.UNDEFINED).contains(data.ratingStatus))
    }

    private fun loadPrompts(): Single<ChatPrompts> =
        chatInteractor.getChatLabels().retry(3L).onErrorLogAndReturn("getChatPrompts", ChatPrompts())

    private fun onQuestionAnswered(event: TaskForQuestionEvent) {
        // Events are matched on the request id, so an answer for an older request, or one arriving
        // after the timeout cleared the id, is ignored.
        if (event.data.requestId != questionRequestId) return
        disposeTimeout()
        // A non-blank task id means the question already has a task, so it is opened and the list
        // scrolls to the end once loading finishes. Otherwise a fresh chat is shown with the
        // default performer and the initial message.
        val chatId = event.data.taskId
        if (!chatId.isNullOrBlank()) {
            scrollToEndPending = true
            openTask(chatId)
            return
        }
        chatInteractor.getTasksSettings().subscribe(
            { settings -> onTasksSettingsLoaded(settings) },
            { error -> logError(error, "Failed to load tasks settings") },
        ).addToDisposables()
        state.canClientContinue = true
        if (messageContext.initialMessage.isNotEmpty()) {
            messages.add(ChatMessage.fromText(messageContext.initialMessage))
        }
        emitState(isNewQuestion = true)
    }

    private fun loadMessagesAt(taskId: String, messageId: String, searchId: String): Single<ChatTask> =
        chatInteractor.getMessagesAt(taskId, messageId, searchId).onErrorLogAndReturn("getMessagesAt", ChatTask())

    private fun onTaskLoaded(loadedTask: ChatTask, loadedPrompts: ChatPrompts) {
        synchronized(this) {
            if (loadedTask.taskId.isNotEmpty()) {
                synchronized(this) {
                    prompts = loadedPrompts
                    state = loadedTask
                    applyState(loadedTask)
                    markTaskReadFrom()
                    emitState(hasNewMessages = true)
                }
            } else {
                postLoadingError(LoadingError.TaskNotLoaded(getTaskId()))
            }
        }
    }

    private fun loadTask(taskId: String): Single<ChatTask> =
        chatInteractor.getTask(taskId).onErrorLogAndReturn("getTask", ChatTask())

    private fun onMessagesAtLoaded(
        loadedTask: ChatTask,
        loadedPrompts: ChatPrompts,
        searchId: String,
        messageId: String,
    ) {
        synchronized(this) {
            if (loadedTask.taskId.isNotEmpty()) {
                synchronized(this) {
                    state = loadedTask
                    prompts = loadedPrompts
                    applyState(loadedTask)
                    // Opened from search, so the read notice follows the paging rule in
                    // markTaskReadFrom.
                    markTaskReadFrom(true)
                    emitState()
                }
            } else {
                postLoadingError(LoadingError.SearchResultNotLoaded(getTaskId(), searchId, messageId))
            }
        }
    }

    private fun Observable<String>.processFileUploadResult(
        uploadedAttachedFile: AttachedFile,
        outgoingMessage: ChatMessage,
    ): Disposable =
        subscribe(
            { fileId ->
                synchronized(this@processFileUploadResult) {
                    // An empty file id counts as a failed upload. The message is sent to the
                    // server only when every attached file is SENT.
                    if (fileId.isNullOrEmpty()) {
                        uploadedAttachedFile.status = SendingStatus.ERROR
                        emitState()
                    } else {
                        uploadedAttachedFile.fileId = fileId
                        uploadedAttachedFile.status = SendingStatus.SENT
                        if (outgoingMessage.allFilesSent) sendToServer(outgoingMessage)
                        else emitState()
                    }
                }
            },
            { error ->
                this@processFileUploadResult.logError(error, "processFileUploadResult - failed to upload a file")
                synchronized(this@processFileUploadResult) {
                    uploadedAttachedFile.status = SendingStatus.ERROR
                    postError(mapError(error))
                    emitState()
                }
            },
        )

    @Synchronized
    private fun processEvent(event: CometEvent) {
        when (event) {
            is TaskChangedEvent -> onTaskDataChanged(event)
            is StatusUpdatedEvent -> onTaskStatusChanged(event)
            is TaskInWorkEvent -> onRefreshRequested()
            is TaskForQuestionEvent -> onQuestionAnswered(event)
            is NewMessageEvent -> onMessageReceived(event)
            is SystemMessageEvent -> onMessageUpdated(event)
            is TaskClosedByPerformerEvent -> onTaskClosedByPerformer()
            is PerformerUpdatedEvent -> onPerformerUpdated(event)
            is MessagesReadEvent -> clearHighlight()
            is TypingEvent -> onTypingChanged(event)
            is MessageEditedEvent -> applyMessageChanges(event)
        }
    }

    @Synchronized
    private fun isCurrentTaskEvent(event: CometEvent): Boolean =
        event is TaskCometEvent && event.belongsTo(state.taskId)

    private fun emitState(
        hasNewMessages: Boolean = false,
        isLoading: Boolean = false,
        typingEvent: AssistantTypingEvent = AssistantTypingEvent(isTyping = false, delayTime = 0L),
        isNewQuestion: Boolean = false,
    ) {
        val taskInfo = TaskInfo(
            state.taskId,
            state.isClosed,
            state.rating.status,
            state.rating.comment ?: "",
            prompts,
            state.canClientContinue,
            state.performer ?: Performer(""),
            state.isReopenRequested,
            state.isCancelRequested,
        )
        // Subscribers get copies, so later changes to the list or its messages do not change a
        // state that was already posted.
        val messagesSnapshot = messages.map { message ->
            val copy = message.copy()
            message.taskId = state.taskId
            copy
        }
        val hasNextPage = nextCursor.isNotEmpty()
        val hasPreviousPage = previousCursor.isNotEmpty()
        val scrollToMessageId = scrollTargetId
        val scrollToEnd = !isLoading && scrollToEndPending
        val reopenState = ReopenState(isReopened, prompts.reopenPrompt)
        postEvent(
            ChatEvent.StateChanged(
                taskInfo,
                messagesSnapshot,
                isLoading,
                hasNextPage,
                hasPreviousPage,
                scrollToMessageId,
                hasNewMessages,
                typingEvent,
                scrollToEnd,
                reopenState,
                isNewQuestion,
            )
        )
        // The scroll-to-end request is consumed by the first non-loading emission, and the reopen
        // flag by the first emission of any kind.
        if (!isLoading && scrollToEndPending) {
            scrollToEndPending = false
        }
        if (isReopened) {
            isReopened = false
        }
    }

    private fun isNewTask(): Boolean = state.taskId.isEmpty()

    private fun postError(error: SendingError, throwable: Throwable? = null) {
        postEvent(ChatEvent.Error(error, throwable))
    }

    private fun postLoadingError(error: LoadingError, throwable: Throwable? = null) {
        postEvent(ChatEvent.LoadingFailed(error, throwable))
    }

    fun loadPreviousPage(searchId: String) {
        scrollTargetId = ""
        if (previousCursor.isEmpty()) {
            return
        }
        chatInteractor.getMessagesPreviousPage(state.taskId, previousCursor, searchId.ifEmpty { null })
            .onErrorLogAndReturnEmptyPage("loadPreviousPageOfMessages")
            .subscribe { loadedPage ->
                loadedPage.fold(
                    { _ ->
                        synchronized(this) {
                            previousCursor = loadedPage.previousPageId
                            markTaskReadFrom(true)
                            appendMessages(loadedPage)
                            emitState()
                        }
                    },
                    { error -> postLoadingError(LoadingError.PreviousPageNotLoaded, error) },
                )
            }
            .addToDisposables()
    }

    @Synchronized
    fun rateTask(buttonInfoSmile: RatingButton) {
        chatInteractor.rateTask(state.taskId, RatingRequest(buttonInfoSmile.value))
            .onErrorLogAndReturn("rateTask", MessageResponse())
            .subscribe { responseMessage ->
                if (responseMessage.taskId.isNullOrEmpty()) {
                    postLoadingError(LoadingError.TaskNotLoaded(getTaskId()))
                }
            }
            .addToDisposables()
    }

    @Synchronized
    fun openTask(taskId: String) {
        emitLoading()
        scrollTargetId = ""
        skipCometEvents = false
        subscribeToChatEvents()
        Single.zip(
            loadTask(taskId),
            loadPrompts(),
            BiFunction<ChatTask, ChatPrompts, Pair<ChatTask, ChatPrompts>> { page, prompts -> Pair(page, prompts) },
        )
            .subscribe { parameters -> onTaskLoaded(parameters.first, parameters.second) }
            .addToDisposables()
    }

    @Synchronized
    fun reopenTask() {
        state = state.copy(isReopenRequested = true, isCancelRequested = false)
        state.isClosed = false
        isReopened = true
        emitState()
    }

    @Synchronized
    fun resendMessage(messageLocalId: String) {
        messages.firstOrNull { it.localId == messageLocalId }?.let { message ->
            message.status = SendingStatus.SENDING
            sendMessage(message)
        }
    }

    @Synchronized
    fun openMessageFromSearch(taskId: String, searchId: String, messageId: String) {
        emitLoading()
        // The emitted state asks the view to scroll to the found message. Paging clears this
        // target.
        scrollTargetId = messageId
        subscribeToChatEvents()
        Single.zip(
            loadMessagesAt(taskId, messageId, searchId),
            loadPrompts(),
            BiFunction<ChatTask, ChatPrompts, Pair<ChatTask, ChatPrompts>> { task, prompts -> Pair(task, prompts) },
        )
            .subscribe { parameters ->
                onMessagesAtLoaded(parameters.first, parameters.second, searchId, messageId)
            }
            .addToDisposables()
    }

    @Synchronized
    fun sendTextMessage(text: String) {
        sendMessage(createOutgoingMessage(text, emptyList(), emptyList()))
    }

    @Synchronized
    fun sendFileMessage(text: String, fileUris: List<SelectedFile>, forwardedFiles: List<ForwardedFile>) {
        // A single file over the limit rejects the whole message and nothing is sent.
        if (fileUris.any { it.size > MAX_FILE_SIZE_BYTES }) {
            postError(SendingError.FileTooLarge)
        } else {
            sendMessage(createOutgoingMessage(text, fileUris, forwardedFiles))
        }
    }

    @Synchronized
    fun notifyTyping() {
        if (isNewTask()) {
            return
        }
        chatInteractor.notifyUserTyping(state.taskId)
            .onErrorLogAndComplete("")
            .subscribe()
            .addToDisposables()
    }

    fun subscribeToChatEvents() {
        // Only one comet subscription is kept, however many times this is called.
        if (eventSubscription == null) {
            eventSubscription = observeCometEvents()
        }
    }

    @Synchronized
    fun cancelTask() {
        // The cancel request is shown before the server call. The continue flag is updated from
        // the reply.
        state = state.copy(isCancelRequested = true)
        emitState()
        chatInteractor.cancelTask(state.taskId)
            .onErrorLogAndReturn("cancelTask", MessageResponse())
            .subscribe { responseMessage ->
                if (responseMessage.taskId.isNullOrEmpty()) {
                    postLoadingError(LoadingError.TaskNotLoaded(getTaskId()))
                } else {
                    synchronized(this) {
                        responseMessage.canClientContinue?.let { state.canClientContinue = it }
                        emitState(hasNewMessages = true)
                    }
                }
            }
            .addToDisposables()
    }

    fun clear() {
        // After dispose, the CompositeDisposable disposes anything added later right away, so the
        // repository cannot load again after clear.
        disposables.dispose()
        eventSubscription.safeDispose()
        timeoutSubscription.safeDispose()
    }

    @Synchronized
    fun clearSearchHighlight() {
        scrollTargetId = ""
        messages.forEach { message ->
            message.payloads.forEach { payloads ->
                payloads.removeAll { it.type == PayloadType.SEARCH_MATCH }
            }
        }
        emitState()
    }

    @Synchronized
    fun removeMessage(messageLocalId: String) {
        messages.removeAll { it.localId == messageLocalId }
        emitState()
    }

    fun getMessageEvents(): Observable<ChatEvent> = messageEventsSubject

    @Synchronized
    fun requestTaskForQuestion() {
        // Clears the previous task, messages, cursors and prompts before a new question is
        // requested.
        resetState()
        emitLoading()
        state = state.copy(performer = Performer.empty())
        questionRequestId = UUID.randomUUID().toString()
        startQuestionTimeout()
        // The success value is ignored because the task id arrives later as a TaskForQuestionEvent
        // over comet.
        chatInteractor.getTaskForQuestion(questionRequestId).subscribe(
            { _ -> },
            { error ->
                postLoadingError(LoadingError.QuestionTaskNotCreated)
                logError(error, "getTaskForQuestionAsync - failed to get request code")
            },
        ).addToDisposables()
    }

    @Synchronized
    fun getTaskId(): String = state.taskId

    @Synchronized
    fun startConversation() {
        emitLoading()
        subscribeToChatEvents()
        // A question task is requested only when no task is open yet.
        if (getTaskId().isBlank()) {
            requestTaskForQuestion()
            loadPrompts().applySchedulers().subscribe(
                { loadedPrompts -> prompts = loadedPrompts },
                { _ -> logDebug("MessagesRepository: get prompts error.") },
            ).addToDisposables()
        }
    }

    @Synchronized
    fun loadNextPage(searchId: String) {
        scrollTargetId = ""
        if (nextCursor.isEmpty()) {
            return
        }
        chatInteractor.getMessagesNextPage(state.taskId, nextCursor, searchId.ifEmpty { null })
            .onErrorLogAndReturnEmptyPage("loadNextPageOfMessages")
            .subscribe { loadedPage ->
                loadedPage.fold(
                    { _ ->
                        synchronized(this) {
                            nextCursor = loadedPage.nextPageId
                            prependMessages(loadedPage)
                            emitState()
                        }
                    },
                    { error -> postLoadingError(LoadingError.NextPageNotLoaded, error) },
                )
            }
            .addToDisposables()
    }

    public companion object {
        // 10 MB
        private const val MAX_FILE_SIZE_BYTES = 10_485_760L
    }
}
