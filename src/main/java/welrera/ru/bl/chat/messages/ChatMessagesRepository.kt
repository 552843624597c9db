/*
 * Holds the live state of one chat task: task metadata, the message list, paging cursors and
 * prompts. Every change is published as a fresh ChatViewState through messageEvents. Public calls
 * such as initialize, openTask, openMessageFromSearch, requestTaskForQuestion, sending and paging
 * start Rx requests on chatInteractor and write the results back under the instance lock. Comet
 * events for the current task id go through processEvent to handlers that change the same state.
 * An outgoing message is shown at once, its local files are uploaded, and it goes to the server
 * only when every attachment has an id. setMessageContext must be called before anything reads
 * messageContext.
 */
package welrera.ru.bl.chat.messages

import android.net.Uri
import app.files.FileUtil
import app.files.ActFile as SelectedFile
import app.chat.model.AttachedFile
import app.chat.model.ChatLabels as ChatPrompts
import app.chat.model.AttachmentToAdd as FileReference
import app.chat.model.AttachmentForwardedFrom as ForwardSource
import app.chat.model.MessageAuthor
import app.chat.model.ResponseMessage as MessageResponse
import app.chat.model.OutputMessage as OutgoingMessageRequest
import app.chat.model.PayloadType
import app.chat.model.Performer
import app.chat.model.AuthorType as SenderType
import fenvitec.FenviTecButtonInfo as RatingButton
import fenvitec.ApplicationDto as RatingRequest
import fenvitec.FenviTec as RatingStatus
import app.chat.di.ChatBadgeService
import app.chat.di.ChatInteractor
import app.provider2.ChatStateController as ChatStatePublisher
import app.task.Task2 as ChatTask
import app.task.EventTask as TaskContext
import app.task.TaskStatus
import app.task.TasksSettings
import app.comet.BasePayload as CometEvent
import app.comet.OperationSource as CometService
import app.comet.ServiceMessageItem as MessageEditedEvent
import app.comet.DocumentItem as MessagesReadEvent
import app.comet.MessageItemMapper as NewMessageEvent
import app.comet.ReportItem as PerformerUpdatedEvent
import app.comet.ContractItem as StatusUpdatedEvent
import app.comet.MessageMapper as SystemMessageEvent
import app.comet.SettingsItem as TaskChangedEvent
import app.comet.ServiceItem as TaskClosedByPerformerEvent
import app.comet.TaskKeyed as TaskCometEvent
import app.comet.TaskStatus as TaskForQuestionEvent
import app.comet.MessageItem as TaskInWorkEvent
import app.comet.PaymentItem as TypingEvent
import app.chat.EditedMessage as MessageChanges
import app.chat.PerformerUpdated as PerformerUpdate
import app.chat.StatusUpdated as StatusUpdate
import app.chat.TaskChangedData as TaskChanges
import app.chat.TypingEvent as TypingInfo
import app.chat.dto.EditedMessageDto as MessageEditedData
import app.chat.dto.PerformerUpdatedDto as PerformerUpdatedData
import app.chat.dto.StatusUpdatedDto as StatusUpdatedData
import app.chat.dto.TaskChangedDataDto as TaskChangedData
import app.chat.dto.TaskWithLastMessageDto as TaskWithMessageData
import app.chat.dto.TypingEventDto as TypingData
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
import logging.warn as logWarning
import app.converter.Converter as Mapper
import welrera.ru.bl.chat.model.message.Message as ChatMessage
import welrera.ru.bl.chat.model.message.ForwardedFile
import welrera.ru.bl.chat.model.message.MessagesPage
import welrera.ru.bl.chat.model.message.EmptyDetails as TaskInWorkMessage
import welrera.ru.bl.chat.messages.MessageState as SendingStatus
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.disposeIfNotDisposed as safeDispose
import ru.welrera.core.network.error.ApiError

public class ChatMessagesRepository(
    private val fileUploadService: FileUploader,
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
    /**
     * Read by sendToServer and onQuestionAnswered. Reading it before setMessageContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageContext: MessageContext

    // Set when a task was opened for a freshly created question; reset after the next non-loading state
    private var scrollToEndPending = false
    /**
     * One-shot flag. reopenTask sets it, the next emitted ReopenTaskInfo carries it, and emitState
     * then clears it.
     */
    private var isReopened = false
    /**
     * Non-null means comet events are already observed. It is never set back to null, so
     * subscribeToChatEvents creates at most one subscription per instance.
     */
    private var eventSubscription: Disposable? = null
    /**
     * The pending 30-second wait for a question's task id. It is replaced on each
     * startQuestionTimeout and disposed when the matching answer arrives.
     */
    private var timeoutSubscription: Disposable? = null

    /**
     * Checked for every incoming event inside the filter, so setting it mutes the handlers without
     * dropping the subscription. openTask sets it back to false.
     */
    @Volatile
    var skipCometEvents = false
    private val disposables = CompositeDisposable()

    /**
     * The current task. An empty id means a question whose task is not created yet (see
     * isNewTask). The object is sometimes replaced through copyWith and sometimes changed in
     * place.
     */
    @Volatile
    private var state = ChatTask()
    /**
     * Plain ArrayList shared across threads, so it is touched under the lock. Duplicate checks use
     * contains, which means ChatMessage equality decides what counts as the same message.
     */
    private val messages = ArrayList<ChatMessage>()

    @Volatile
    private var prompts = ChatPrompts()

    /**
     * Empty means there is no earlier page. emitState turns its emptiness into hasPreviousPage.
     */
    @Volatile
    private var previousCursor = ""

    /**
     * Empty means there is no later page. emitState turns its emptiness into hasNextPage.
     */
    @Volatile
    private var nextCursor = ""

    /**
     * A random UUID per requestTaskForQuestion. A TaskForQuestion event with any other request id
     * is ignored. Clearing it on timeout makes a late answer ignored too.
     */
    @Volatile
    private var questionRequestId = ""

    /**
     * Set only by openMessageFromSearch, to the found message. Paging, openTask, startQuestion and
     * clearHighlight clear it, so the scroll request is emitted only until the next of those
     * calls.
     */
    @Volatile
    private var scrollTargetId = ""
    private val handleCometEvents: Boolean
        get() = !skipCometEvents

    /**
     * A PublishSubject replays nothing. A subscriber sees only states emitted after it subscribes.
     */
    private val messageEventsSubject: Subject<ChatViewState> = PublishSubject.create()

    private fun emitLoading() {
        emitState(isLoading = true)
    }

    /**
     * Emissions come from UI calls and from Rx threads, and a Subject's onNext must be called
     * serially, so it runs under the lock.
     */
    @Synchronized
    private fun postEvent(event: ChatViewState) {
        messageEventsSubject.onNext(event)
    }

    /**
     * Changes the state in place and emits nothing. Callers emit afterwards.
     */
    private fun markTaskInWork() {
        state.status = TaskStatus.IN_WORK
        state.setClosed(false)
    }

    /**
     * Shared by new sends and resends. When the client may not continue, the message is dropped
     * without being added or shown. The contains check keeps a resend from adding the message
     * twice. Emitting before any network call shows the message at once in its SENDING state.
     */
    private fun sendMessage(outgoingMessage: ChatMessage) {
        if (!state.canClientContinue) {
            return
        }
        state.taskRatingInfo.fenviTecState = RatingStatus.NONE
        if (!messages.contains(outgoingMessage)) {
            messages.add(outgoingMessage)
            // Sending a message counts as the client having read everything shown so far.
            messages.forEach { it.readByClient = true }
            chatStatePublisher.addMessage(outgoingMessage)
        }
        emitState(hasNewMessages = true)
        // Only local files that were not uploaded yet have to be sent before the message itself
        val filesToUpload = outgoingMessage.attachments.filter { it.id.isEmpty() && it.localPath != null }
        if (filesToUpload.isEmpty()) {
            sendToServer(outgoingMessage)
        } else {
            filesToUpload.forEach { file ->
                file.state = SendingStatus.SENDING
                uploadFile(Uri.parse(file.localPath), file.duration)
                    .processFileUploadResult(file, outgoingMessage)
                    .addToDisposables()
            }
        }
    }

    /**
     * Builds the request from the message text, the event and group in messageContext, and the
     * attachments that have server ids.
     */
    private fun sendToServer(outgoingMessage: ChatMessage) {
        val request = OutgoingMessageRequest()
        request.text = outgoingMessage.text
        request.eventTask = TaskContext(messageContext.eventMessage, messageContext.eventId)
        request.relatedGroupName = messageContext.groupName
        request.attachments.addAll(toFileReferences(outgoingMessage.attachments))
        // Success and failure both end in onMessageSent, which reconciles the local message with
        // the result.
        sendOutgoingMessage(request).subscribe(
            { response -> onMessageSent(outgoingMessage, toMessage(response), null) },
            { error -> onMessageSent(outgoingMessage, null, error) },
        ).addToDisposables()
    }

    private fun markAllMessagesRead() {
        messages.forEach { it.readByPerformer = true }
    }

    /**
     * Tells the server the task was read and zeroes the unread count locally without waiting for
     * the reply. With fromScroll it does so only when no earlier page remains and something is
     * unread. For example, a previousCursor of "p2" skips the call. onErrorLogAndComplete turns a
     * failure into completion, so the badge is refreshed either way.
     */
    @Synchronized
    private fun markTaskReadFrom(fromScroll: Boolean = false) {
        // A task without an id has nothing on the server to mark as read.
        if (isNewTask()) {
            return
        }
        if (fromScroll && (previousCursor.isNotEmpty() || state.unreadMessagesByClientCount == 0)) {
            return
        }
        chatInteractor.notifyTaskReadByUser(state.id)
            .onErrorLogAndComplete("notifyTaskReadByUser")
            .subscribe { clearChatBadge() }
            .addToDisposables()
        state = state.copyWith(readByClient = true, unreadMessagesByClientCount = 0)
    }

    private fun clearChatBadge() {
        chatBadgeService.updateBadge()
    }

    /**
     * The filter reads state.id for each event, so after openTask switches tasks the same
     * subscription follows the new id. Only TaskKeyed events can pass.
     */
    private fun observeCometEvents(): Disposable =
        cometService.activeOperations
            .filter { event -> isCurrentTaskEvent(event) && handleCometEvents }
            .subscribe { event -> processEvent(event) }

    /**
     * Disposing the old timer first keeps a single pending timeout. When it fires, the request id
     * is cleared so a late answer is ignored, and a ReloadAction retry error is posted.
     */
    @Synchronized
    private fun startQuestionTimeout() {
        timeoutSubscription.safeDispose()
        timeoutSubscription = Single.timer(30L, TimeUnit.SECONDS).subscribe { _ ->
            questionRequestId = ""
            postLoadingError(ChatAction.ReloadAction)
            logWarning("Failed to get task ID for a new question - timeout")
        }
    }

    /**
     * Fills the performer only when none is set and keeps an existing one.
     */
    @Synchronized
    private fun onTasksSettingsLoaded(settings: TasksSettings) {
        if (state.performer == null) {
            state = state.copyWith(performer = settings.defaultPerformer ?: Performer.empty())
        }
        emitState()
    }

    private fun onTaskClosedByPerformer() {
        state.status = TaskStatus.CLOSED_BY_PERFORMER
        state.setClosed(true)
        emitState()
    }

    /**
     * Only an ApiError with a non-blank userFriendlyMessage yields backend text. Any other
     * throwable, or a blank message, maps to ErrorWithoutText.
     */
    private fun mapError(e: Throwable): MessageErrorCode {
        val message = (e as? ApiError)?.userFriendlyMessage ?: ""
        return if (!message.isBlank()) MessageErrorCode.ErrorWithBackendText(message) else MessageErrorCode.ErrorWithoutText
    }

    /**
     * Logs every error under the given tag and turns it into completion, so downstream onComplete
     * runs on failure as well.
     */
    private fun Completable.onErrorLogAndComplete(pointOfError: String): Completable =
        compose { upstream ->
            upstream.onErrorComplete { error ->
                this@onErrorLogAndComplete.logError(error, pointOfError)
                true
            }
        }

    /**
     * Running the multipart conversion inside fromCallable moves it onto the io scheduler and
     * turns its exceptions into onError. The stream emits the id the server gave the file.
     */
    private fun uploadFile(uri: Uri, duration: Int?): Observable<String> =
        Observable.fromCallable { fileUtil.toMultipartPart(uri) }
            .flatMap { file -> fileUploadService.upload(FileForUpload(file, duration)) }
            .subscribeOn(Schedulers.io())

    /**
     * Drops elements already present, then inserts the rest at the front in reverse, which keeps
     * the page's own order. For example, page [a, b, c] and list [x] give c, b, a inserted at
     * index 0, resulting in [a, b, c, x].
     */
    @Synchronized
    private fun prependMessages(page: MessagesPage) {
        val newItems = page.elements.filterNot { messages.contains(it) }
        newItems.reversed().forEach { messages.add(0, it) }
    }

    /**
     * Adds only elements not already present, at the end, in page order.
     */
    @Synchronized
    private fun appendMessages(page: MessagesPage) {
        val newItems = page.elements.filter { it !in messages }
        messages.addAll(newItems)
    }

    /**
     * Logs the error and replaces it with returnValue, so the Single always succeeds.
     */
    private fun <T : Any> Single<T>.onErrorLogAndReturn(pointOfError: String, returnValue: T): Single<T> =
        compose<T> { upstream ->
            upstream.onErrorReturn { error ->
                this@onErrorLogAndReturn.logError(error, pointOfError)
                returnValue
            }
        }

    /**
     * Replaces the message list and both cursors with those of the loaded task. It does not assign
     * state, so callers set it themselves.
     */
    @Synchronized
    private fun applyState(newState: ChatTask) {
        messages.clear()
        messages.addAll(newState.messages)
        nextCursor = newState.nextMessagesPageId
        previousCursor = newState.prevMessagesPageId
    }

    /**
     * The failure becomes a page holding the error in errorLoadingPage, so subscribers handle it
     * in the success path rather than in onError.
     */
    private fun Single<MessagesPage>.onErrorLogAndReturnEmptyPage(pointOfError: String): Single<MessagesPage> =
        compose<MessagesPage> { upstream ->
            upstream.onErrorReturn { error ->
                this@onErrorLogAndReturnEmptyPage.logError(error, pointOfError)
                MessagesPage(errorLoadingPage = error)
            }
        }

    @Synchronized
    private fun disposeTimeout() {
        timeoutSubscription.safeDispose()
    }

    private fun applyMessageChanges(event: MessageEditedEvent) {
        val changes = event.toDomain(editedMessageMapper)
        // A deletion removes every message with that id. An edit keeps the old text when the
        // change leaves it null, but always replaces the payloads, controls and recommendations.
        if (!changes.isDeleted) {
            // Only the first message with that id is edited. An id missing from the list changes
            // nothing, but a state is still emitted.
            messages.firstOrNull { it.id == changes.messageId }?.let { target ->
                changes.newText?.let { target.text = it }
                target.payloads = changes.payloads.map { it.toMutableList() }
                target.controls = changes.controls
                target.recommendations = changes.recommendations
            }
        } else {
            messages.removeAll { it.id == changes.messageId }
        }
        emitState()
    }

    /**
     * The event means the performer has read everything, so every message is flagged and the UI is
     * refreshed.
     */
    private fun onMessagesRead() {
        markAllMessagesRead()
        emitState()
    }

    /**
     * On success the local message takes the server id, state and attachments but keeps its
     * localId, so resend and delete by localId still find it. For a new task the returned taskId
     * becomes the task id, so later sends use sendMessage and the comet filter matches the new
     * task. On failure the message is marked ERROR so it can be resent.
     */
    @Synchronized
    private fun onMessageSent(outgoingMessage: ChatMessage, sentMessage: ChatMessage?, error: Throwable?) {
        if (sentMessage != null) {
            outgoingMessage.id = sentMessage.id
            outgoingMessage.state = sentMessage.state
            outgoingMessage.attachments = sentMessage.attachments
            if (isNewTask()) {
                state = state.copyWith(id = sentMessage.taskId)
            }
        } else {
            logError(error, "onMessageSent - failed to send a message")
            outgoingMessage.state = SendingStatus.ERROR
            postError(MessageErrorCode.ErrorWithoutText)
        }
        emitState()
    }

    /**
     * Resets the task data only. It emits nothing and leaves subscriptions, timers and
     * questionRequestId alone.
     */
    fun startQuestion() {
        state = ChatTask()
        messages.clear()
        nextCursor = ""
        previousCursor = ""
        prompts = ChatPrompts()
        scrollTargetId = ""
    }

    /**
     * The echo of a message this client sent and already holds is dropped. A message arriving for
     * a closed task puts it back in work. Any new message is shown as read by the client, and a
     * client-authored one marks everything read by the client.
     */
    private fun onMessageReceived(event: NewMessageEvent) {
        val message = event.toDomain(taskWithMessageToMessageMapper)
        if (message.messageAuthorType == SenderType.CLIENT && messages.contains(message)) return
        if (state.isClosed) markTaskInWork()
        if (state.isClosed) markTaskInWork()
        if (!messages.contains(message)) {
            message.readByClient = true
            messages.add(message)
        }
        if (message.messageAuthorType == SenderType.CLIENT) messages.forEach { it.readByClient = true }
        markTaskReadFrom()
        markAllMessagesRead()
        emitState(hasNewMessages = true)
    }

    /**
     * The response answers this user's own send, so the author comes from the current user and not
     * from the response.
     */
    private fun toMessage(response: MessageResponse): ChatMessage {
        val message = ChatMessage()
        message.id = response.id
        message.taskId = response.taskId
        message.time = response.time
        message.text = response.text ?: ""
        message.attachments = response.attachments.toMutableList()
        message.author = MessageAuthor(currentUserInfo.id, currentUserInfo.lastName, currentUserInfo.firstName)
        return message
    }

    private fun onMessageUpdated(event: SystemMessageEvent) {
        val message = event.toDomain(taskWithMessageToMessageMapper)
        // A resumed-task event puts the task back in work; a state-history message without event
        // details is the performer's own.
        if (message.systemMessageDetails is TaskInWorkMessage) markTaskInWork()
        if (message.systemMessageDetails == null) message.messageAuthorType = SenderType.PERFORMER
        // A message already present is kept as it is, not replaced by the event's copy.
        if (!messages.contains(message)) {
            message.readByClient = true
            messages.add(message)
        }
        markTaskReadFrom()
        markAllMessagesRead()
        emitState(hasNewMessages = true)
    }

    /**
     * The random localId identifies the message for resend and delete before the server assigns an
     * id.
     */
    private fun createOutgoingMessage(
        text: String,
        fileUris: List<SelectedFile>,
        forwardedFiles: List<ForwardedFile>,
    ): ChatMessage {
        val message = ChatMessage()
        message.localId = UUID.randomUUID().toString()
        message.author = MessageAuthor(
            currentUserInfo.id,
            currentUserInfo.lastName,
            currentUserInfo.firstName
        )
        message.time = Date()
        message.state = SendingStatus.SENDING
        message.text = text
        message.taskId = state.id
        message.messageAuthorType = SenderType.CLIENT
        val files = ArrayList<AttachedFile>()
        // Local selections take precedence. Forwarded files are attached only when there are none.
        // Local files start without an id, so they get uploaded, while forwarded ones reuse fileId
        // and are referenced directly. The toInt on size cannot overflow for files that passed the
        // 10 MB check in sendTextWithFiles.
        if (fileUris.isNotEmpty()) fileUris.forEach { file ->
            files.add(AttachedFile(name = file.name, size = file.size.toInt(), localPath = file.uri.toString()))
        } else forwardedFiles.forEach { file ->
            files.add(
                AttachedFile(
                    id = file.fileId,
                    name = file.fileName,
                    forwardedFile = file,
                )
            )
        }
        message.attachments = files
        return message
    }

    /**
     * Emits nothing when nobody is typing. For example, durations [null, 5000] compare as 3000 and
     * 5000, giving 5000, while [null, 2000] pick the null typist and give 3000.
     */
    private fun onTypingChanged(event: TypingEvent) {
        val typingInfo = event.toDomain(typingEventMapper)
        val typists = typingInfo.typingUsers
        if (!typists.isNullOrEmpty()) {
            // The longest announced typing duration wins, 3 seconds when none is given
            val longestTypist = typists.maxByOrNull { it.durationMs ?: 3000L }
            emitState(
                typingEvent = AssistantTypingState(isTyping = true, duration = longestTypist?.durationMs ?: 3000L)
            )
        }
    }

    /**
     * A null performer keeps the current one, but a state is still emitted.
     */
    private fun onPerformerUpdated(event: PerformerUpdatedEvent) {
        event.toDomain(performerUpdatedMapper).performer?.let { state = state.copyWith(performer = it) }
        emitState()
    }

    private fun Disposable.addToDisposables(): Boolean = disposables.add(this)

    private fun onRefreshRequested() {
        markTaskInWork()
        emitState()
    }

    /**
     * A task without an id is created by its first message. Later messages go to the existing
     * task.
     */
    private fun sendOutgoingMessage(outgoingMessage: OutgoingMessageRequest): Single<MessageResponse> =
        if (isNewTask()) chatInteractor.createNewTask(outgoingMessage)
        else chatInteractor.sendMessage(state.id, outgoingMessage)

    private fun onTaskStatusChanged(event: StatusUpdatedEvent) {
        event.toDomain(statusUpdatedMapper).status?.let { state.status = it }
        emitState()
    }

    /**
     * Attachments without a server id are dropped. A forwarded file also carries the task and
     * message it came from.
     */
    private fun toFileReferences(attachedFiles: List<AttachedFile>): List<FileReference> =
        attachedFiles.filter { it.id.isNotEmpty() }.map { file ->
            val forwardedFile = file.forwardedFile
            FileReference(
                file.id,
                if (forwardedFile != null) ForwardSource(forwardedFile.fromTaskId, forwardedFile.fromMessageId) else null,
            )
        }

    /**
     * Each field overwrites the state only when present: null fields, an UNDEFINED rating state
     * and an UNKNOWN status mean no change. hasNewMessages is true only for a real rating state,
     * so a rating prompt is treated like new content.
     */
    private fun onTaskDataChanged(event: TaskChangedEvent) {
        val data = event.toDomain(taskChangedDataMapper)
        data.canClientContinue?.let { state.canClientContinue = it }
        data.canClientReopen?.let { state.canClientReopen = it }
        if (data.fenviTecState != RatingStatus.UNDEFINED) {
            state.taskRatingInfo.fenviTecState = data.fenviTecState
        }
        data.ratingButtonsTitle?.let { state.taskRatingInfo.buttonTitle = it }
        val status = data.status
        if (status != null && status != TaskStatus.UNKNOWN) {
            state.status = status
        }
        emitState(hasNewMessages = !listOf(RatingStatus.NONE, RatingStatus.UNDEFINED).contains(data.fenviTecState))
    }

    /**
     * retry(3) resubscribes up to three times, so there are four attempts in all before falling
     * back to empty prompts. This Single therefore never fails inside the zips.
     */
    private fun loadPrompts(): Single<ChatPrompts> =
        chatInteractor.getChatLabels().retry(3L).onErrorLogAndReturn("getChatPrompts", ChatPrompts())

    /**
     * With a task id, the question became a real task: it is opened and flagged to scroll to the
     * end. Without one, the chat stays a new task. Settings fill in the performer, the client may
     * write, and the draft text is shown as a local message.
     */
    private fun onQuestionAnswered(event: TaskForQuestionEvent) {
        if (event.data.requestId != questionRequestId) return
        disposeTimeout()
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
        if (messageContext.messageText.isNotEmpty()) {
            messages.add(ChatMessage.createTextMessage(messageContext.messageText))
        }
        emitState(isNewQuestion = true)
    }

    /**
     * A failure becomes an empty ChatTask whose empty id tells the caller nothing was loaded.
     */
    private fun loadMessagesAt(taskId: String, messageId: String, searchId: String): Single<ChatTask> =
        chatInteractor.getMessagesAt(taskId, messageId, searchId).onErrorLogAndReturn("getMessagesAt", ChatTask())

    /**
     * Prompts and state are assigned before applyState, markTaskReadFrom and emitState, because
     * those read state.id and prompts.
     */
    private fun onTaskLoaded(loadedTask: ChatTask, loadedPrompts: ChatPrompts) {
        synchronized(this) {
            if (loadedTask.id.isNotEmpty()) {
                synchronized(this) {
                    prompts = loadedPrompts
                    state = loadedTask
                    applyState(loadedTask)
                    markTaskReadFrom()
                    emitState(hasNewMessages = true)
                }
            } else {
                postLoadingError(ChatAction.LoadFirstPageAction(taskId))
            }
        }
    }

    /**
     * A failure becomes an empty ChatTask whose empty id tells the caller nothing was loaded.
     */
    private fun loadTask(taskId: String): Single<ChatTask> =
        chatInteractor.getTask(taskId).onErrorLogAndReturn("getTask", ChatTask())

    /**
     * Same as onTaskLoaded, except the read notice is conditional (fromScroll) and the emission
     * does not flag new messages.
     */
    private fun onMessagesAtLoaded(
        loadedTask: ChatTask,
        loadedPrompts: ChatPrompts,
        searchId: String,
        messageId: String,
    ) {
        synchronized(this) {
            if (loadedTask.id.isNotEmpty()) {
                synchronized(this) {
                    state = loadedTask
                    prompts = loadedPrompts
                    applyState(loadedTask)
                    markTaskReadFrom(true)
                    emitState()
                }
            } else {
                postLoadingError(ChatAction.LoadPageAtMessageAction(taskId, searchId, messageId))
            }
        }
    }

    /**
     * One subscriber per uploaded file. An empty id counts as a failed upload. The message goes to
     * the server only from the callback that completes its last pending attachment. Before that,
     * each success just refreshes the view. An error marks the file ERROR and posts a mapped error
     * code.
     */
    private fun Observable<String>.processFileUploadResult(
        uploadedAttachedFile: AttachedFile,
        outgoingMessage: ChatMessage,
    ): Disposable =
        subscribe(
            { fileId ->
                synchronized(this@ChatMessagesRepository) {
                    if (fileId.isNullOrEmpty()) {
                        uploadedAttachedFile.state = SendingStatus.ERROR
                        emitState()
                    } else {
                        uploadedAttachedFile.id = fileId
                        uploadedAttachedFile.state = SendingStatus.SENT
                        if (outgoingMessage.hasOnlySentAttachments()) sendToServer(outgoingMessage)
                        else emitState()
                    }
                }
            },
            { error ->
                this@processFileUploadResult.logError(error, "processFileUploadResult - failed to upload a file")
                synchronized(this@ChatMessagesRepository) {
                    uploadedAttachedFile.state = SendingStatus.ERROR
                    postError(mapError(error))
                    emitState()
                }
            },
        )

    /**
     * Runs every handler under the lock. Event types not listed are ignored.
     */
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
            is MessagesReadEvent -> onMessagesRead()
            is TypingEvent -> onTypingChanged(event)
            is MessageEditedEvent -> applyMessageChanges(event)
        }
    }

    @Synchronized
    private fun isCurrentTaskEvent(event: CometEvent): Boolean =
        event is TaskCometEvent && event.matchesTask(state.id)

    /**
     * Builds a snapshot of the task and deep copies of all messages, so later changes to the live
     * list do not reach the UI. Each copy is stamped with the current task id, which updates local
     * messages after a new task gets its id. scrollToEndPending survives loading emissions:
     * openTask's loading state carries false and keeps the flag, then the first non-loading state
     * carries true and clears it.
     */
    private fun emitState(
        hasNewMessages: Boolean = false,
        isLoading: Boolean = false,
        typingEvent: AssistantTypingState = AssistantTypingState(isTyping = false, duration = 0L),
        isNewQuestion: Boolean = false,
    ) {
        val taskInfo = TaskState(
            state.id,
            state.isClosed,
            state.taskRatingInfo.fenviTecState,
            state.taskRatingInfo.buttonTitle ?: "",
            prompts,
            state.canClientContinue,
            state.performer ?: Performer(""),
            state.canClientReopen,
            state.status,
        )
        val messagesSnapshot = messages.map { message ->
            val copy = message.deepCopy()
            copy.taskId = state.id
            copy
        }
        val hasNextPage = nextCursor.isNotEmpty()
        val hasPreviousPage = previousCursor.isNotEmpty()
        val scrollToMessageId = scrollTargetId
        val scrollToEnd = !isLoading && scrollToEndPending
        val reopenState = ReopenTaskInfo(isReopened, prompts.reopenTaskLabel)
        postEvent(
            ChatViewState.TaskAndMessagesState(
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
        if (!isLoading && scrollToEndPending) {
            scrollToEndPending = false
        }
        if (isReopened) {
            isReopened = false
        }
    }

    /**
     * An empty id means no task exists on the server yet.
     */
    private fun isNewTask(): Boolean = state.id.isEmpty()

    /**
     * An error without a retry action, such as a failed send or an oversized file.
     */
    private fun postError(error: MessageErrorCode, throwable: Throwable? = null) {
        postEvent(ChatViewState.ErrorWithCodeState(error, throwable))
    }

    /**
     * An error carrying the ChatAction the UI can use to retry.
     */
    private fun postLoadingError(error: ChatAction, throwable: Throwable? = null) {
        postEvent(ChatViewState.ErrorWithRetryState(error, throwable))
    }

    fun setMessageContext(context: MessageContext) {
        messageContext = context
    }

    fun setLoading(isLoading: Boolean) = emitState(isLoading = isLoading)

    /**
     * Does nothing when no earlier page exists. An empty search id is sent as null. The cursor is
     * updated before markTaskReadFrom(true) runs, so the read notice goes out once the last
     * earlier page has loaded and the cursor has become empty.
     */
    fun loadPreviousPage(searchRequestId: String) {
        scrollTargetId = ""
        if (previousCursor.isEmpty()) {
            return
        }
        chatInteractor.getMessagesPreviousPage(state.id, previousCursor, searchRequestId.ifEmpty { null })
            .onErrorLogAndReturnEmptyPage("loadPreviousPageOfMessages")
            .subscribe { loadedPage ->
                loadedPage.handleResult(
                    { _ ->
                        synchronized(this) {
                            previousCursor = loadedPage.prev
                            markTaskReadFrom(true)
                            appendMessages(loadedPage)
                            emitState()
                        }
                    },
                    { error -> postLoadingError(ChatAction.LoadPreviousPageAction, error) },
                )
            }
            .addToDisposables()
    }

    /**
     * Failures become EMPTY_RESPONSE, whose empty taskId posts a retry error. A successful
     * response changes no local state here.
     */
    @Synchronized
    fun rateTask(buttonInfoSmile: RatingButton) {
        chatInteractor.rateTask(state.id, RatingRequest(buttonInfoSmile.code))
            .onErrorLogAndReturn("rateTask", EMPTY_RESPONSE)
            .subscribe { responseMessage ->
                if (responseMessage.taskId.isNullOrEmpty()) {
                    postLoadingError(ChatAction.LoadFirstPageAction(taskId))
                }
            }
            .addToDisposables()
    }

    /**
     * Emits loading, makes sure comet events are observed, then loads task and prompts together.
     * Both loads recover from errors, so the zip always emits, and an empty task id marks the
     * failure.
     */
    @Synchronized
    fun openTask(taskGuid: String = taskId) {
        emitLoading()
        scrollTargetId = ""
        skipCometEvents = false
        subscribeToChatEvents()
        Single.zip(
            loadTask(taskGuid),
            loadPrompts(),
            BiFunction<ChatTask, ChatPrompts, Pair<ChatTask, ChatPrompts>> { page, prompts -> Pair(page, prompts) },
        )
            .subscribe { parameters ->
                if (parameters.first.id.isEmpty()) postLoadingError(ChatAction.LoadFirstPageAction(taskGuid))
                else onTaskLoaded(parameters.first, parameters.second)
            }
            .addToDisposables()
    }

    /**
     * Local only, with no server call. The next state carries isReopened once.
     */
    @Synchronized
    fun reopenTask() {
        state.setClosed(false)
        isReopened = true
        emitState()
    }

    /**
     * Goes back through sendMessage, where contains prevents a second copy. Attachments already
     * uploaded keep their ids and are not uploaded again, while any still without an id are.
     */
    @Synchronized
    fun resendMessage(messageLocalId: String) {
        messages.firstOrNull { it.localId == messageLocalId }?.let { message ->
            message.state = SendingStatus.SENDING
            sendMessage(message)
        }
    }

    /**
     * Opens the task at the searched message and keeps it as the scroll target. Unlike openTask,
     * it leaves skipCometEvents unchanged.
     */
    @Synchronized
    fun openMessageFromSearch(taskId: String = this.taskId, searchRequestId: String, searchMessageId: String) {
        emitLoading()
        scrollTargetId = searchMessageId
        subscribeToChatEvents()
        Single.zip(
            loadMessagesAt(taskId, searchMessageId, searchRequestId),
            loadPrompts(),
            BiFunction<ChatTask, ChatPrompts, Pair<ChatTask, ChatPrompts>> { task, prompts -> Pair(task, prompts) },
        )
            .subscribe { parameters ->
                if (parameters.first.id.isEmpty()) {
                    postLoadingError(ChatAction.LoadPageAtMessageAction(taskId, searchRequestId, searchMessageId))
                } else {
                    onMessagesAtLoaded(parameters.first, parameters.second, searchRequestId, searchMessageId)
                }
            }
            .addToDisposables()
    }

    @Synchronized
    fun sendText(text: String) {
        sendMessage(createOutgoingMessage(text, emptyList(), emptyList()))
    }

    @Synchronized
    fun sendTextWithFiles(text: String, fileUris: List<SelectedFile>, forwardedFiles: List<ForwardedFile>) {
        // One file over 10,485,760 bytes rejects the whole send with ErrorUnknown, and nothing is
        // added to the list.
        if (fileUris.any { it.size > MAX_FILE_SIZE_BYTES }) {
            postError(MessageErrorCode.ErrorUnknown)
        } else {
            sendMessage(createOutgoingMessage(text, fileUris, forwardedFiles))
        }
    }

    /**
     * A task without an id has no one to notify. Errors are logged and swallowed.
     */
    @Synchronized
    fun notifyTyping() {
        if (isNewTask()) {
            return
        }
        chatInteractor.notifyUserTyping(state.id)
            .onErrorLogAndComplete("")
            .subscribe()
            .addToDisposables()
    }

    /**
     * Creates the comet subscription at most once. Later calls do nothing.
     */
    fun subscribeToChatEvents() {
        if (eventSubscription == null) {
            eventSubscription = observeCometEvents()
        }
    }

    /**
     * Emits the current state first. A response with a task id updates whether the client may
     * continue. An empty one, including any failure, posts a retry error.
     */
    @Synchronized
    fun cancelTask() {
        emitState()
        chatInteractor.cancelTask(state.id)
            .onErrorLogAndReturn("cancelTask", EMPTY_RESPONSE)
            .subscribe { responseMessage ->
                if (responseMessage.taskId.isNullOrEmpty()) {
                    postLoadingError(ChatAction.LoadFirstPageAction(taskId))
                } else {
                    synchronized(this) {
                        state.canClientContinue = responseMessage.canClientContinue
                        emitState(hasNewMessages = true)
                    }
                }
            }
            .addToDisposables()
    }

    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so this instance
     * cannot start new requests after this call.
     */
    fun disposeAll() {
        disposables.dispose()
        eventSubscription.safeDispose()
        timeoutSubscription.safeDispose()
    }

    /**
     * Removes search-match payloads from every message and the scroll target, keeping all other
     * payloads.
     */
    @Synchronized
    fun clearHighlight() {
        scrollTargetId = ""
        messages.forEach { message ->
            message.payloads = message.payloads.map { payloads ->
                payloads.filterNot { it.type == PayloadType.SEARCH_MATCH }
            }
        }
        emitState()
    }

    /**
     * Local only, matched by localId, and removes every match.
     */
    @Synchronized
    fun deleteMessage(messageLocalId: String) {
        messages.removeAll { it.localId == messageLocalId }
        emitState()
    }

    val messageEvents: Observable<ChatViewState>
        get() = messageEventsSubject

    /**
     * The request's result is ignored. The task id arrives later as a TaskForQuestion comet event
     * handled by onQuestionAnswered, or the 30-second timeout posts a reload error instead.
     */
    @Synchronized
    fun requestTaskForQuestion() {
        startQuestion()
        emitLoading()
        state = state.copyWith(performer = Performer.empty())
        questionRequestId = UUID.randomUUID().toString()
        startQuestionTimeout()
        chatInteractor.getTaskForQuestion(questionRequestId).subscribe(
            { _ -> },
            { error ->
                postLoadingError(ChatAction.ReloadAction)
                logError(error, "getTaskForQuestionAsync - failed to get request code")
            },
        ).addToDisposables()
    }

    /**
     * Reads the current task id under the lock. It is empty until a task is loaded or created.
     */
    val taskId: String
        @Synchronized get() = state.id

    /**
     * Without a task it starts the question flow and loads prompts separately. Prompts are
     * requested after requestTaskForQuestion, because its startQuestion resets prompts to empty.
     */
    @Synchronized
    fun initialize() {
        emitLoading()
        subscribeToChatEvents()
        if (taskId.isBlank()) {
            requestTaskForQuestion()
            loadPrompts().applySchedulers().subscribe(
                { loadedPrompts -> prompts = loadedPrompts },
                { _ -> logDebug("MessagesRepository: get prompts error.") },
            ).addToDisposables()
        }
    }

    /**
     * Does nothing when no later page exists. Later pages are inserted at the front and, unlike
     * earlier pages, send no read notice.
     */
    @Synchronized
    fun loadNextPage(searchRequestId: String) {
        scrollTargetId = ""
        if (nextCursor.isEmpty()) {
            return
        }
        chatInteractor.getMessagesNextPage(state.id, nextCursor, searchRequestId.ifEmpty { null })
            .onErrorLogAndReturnEmptyPage("loadNextPageOfMessages")
            .subscribe { loadedPage ->
                loadedPage.handleResult(
                    { _ ->
                        synchronized(this) {
                            nextCursor = loadedPage.next
                            prependMessages(loadedPage)
                            emitState()
                        }
                    },
                    { error -> postLoadingError(ChatAction.LoadNextPageAction, error) },
                )
            }
            .addToDisposables()
    }

    public companion object {
        // 10 MB
        private const val MAX_FILE_SIZE_BYTES = 10_485_760L

        // Stands for a failed call: an empty task id tells the subscriber the task was not loaded.
        private val EMPTY_RESPONSE = MessageResponse("", "", null, null, emptyList(), false, RatingStatus.UNDEFINED, null)
    }
}
