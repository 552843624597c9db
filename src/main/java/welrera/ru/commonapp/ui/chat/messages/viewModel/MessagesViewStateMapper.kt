package welrera.ru.commonapp.ui.chat.messages.viewModel

import app.chat.items.AssistantMessageItem
import app.chat.items.ChatItem
import app.chat.items.GroupDateItem
import app.chat.items.LoadingPageItem
import app.chat.items.MessageItem
import app.chat.items.SystemMessageItem
import app.chat.items.TypingIndicatorItem
import app.chat.items.UnreadDividerItem
import app.chat.items.UserMessageItem
import app.chat.items.UserVoiceMessageItem
import app.chat.model.Performer
import welrera.ru.bl.chat.messages.ChatAction
import welrera.ru.bl.chat.messages.ChatViewState
import welrera.ru.bl.chat.messages.RecommendationsInfo
import welrera.ru.bl.chat.messages.TaskState
import welrera.ru.bl.chat.model.message.Message
import welrera.ru.bl.chat.model.message.MessageDirection
import welrera.ru.bl.chat.search.SearchState
import java.util.Calendar
import java.util.Date

/**
 * Turns the repository's task-and-messages states into the chat screen's view state and keeps the
 * last state it built, so that search highlighting, errors and the typing indicator can change it
 * without a new repository state. baseUrl is passed on to the message items for their file links.
 */
class MessagesViewStateMapper(private val baseUrl: String) {

    /**
     * Receives the clicks of the items built here; set by the view model before the first state is
     * mapped.
     */
    private lateinit var viewEventListener: (ChatMessagesEvent) -> Unit

    @Volatile
    private var currentState: MessagesViewState = emptyState()

    fun attachListener(listener: (ChatMessagesEvent) -> Unit) {
        viewEventListener = listener
    }

    fun getCurrentState(): MessagesViewState = currentState

    fun containsMessage(messageId: String): Boolean =
        currentState.items.any { it.messageIdOrNull() == messageId }

    /**
     * Marks the found message, scrolls to it and shows its place among the results.
     */
    fun highlightSearchResult(messageId: String, position: Int): MessagesViewState {
        val items = currentState.items.map { item ->
            val copy = item.copy()
            if (copy is MessageItem) copy.isSelected = copy.messageId == messageId
            copy
        }
        val index = items.indexOfFirst { it.messageIdOrNull() == messageId }
        return publish(
            currentState.copy(
                items = items,
                scrollToPositionInCenter = index,
                scrollToUnreadMessagesDividerPosition = -1,
                showLoading = false,
                search = currentState.search.copy(
                    isActive = true,
                    isResultEmpty = false,
                    resultCurrentPosition = position + 1
                )
            )
        )
    }

    /**
     * The screen keeps its items and offers to repeat the action that failed.
     */
    fun onRetry(action: ChatAction): MessagesViewState =
        publish(
            currentState.copy(
                errorRetryAction = action,
                showLoading = false,
                forceHideLoading = true,
                scrollToPositionInCenter = -1,
                scrollToUnreadMessagesDividerPosition = -1
            )
        )

    /**
     * A new search has started: counters are cleared and loading is shown until its results come.
     */
    fun resetSearch(): MessagesViewState =
        publish(
            currentState.copy(
                search = MessagesSearchState(isActive = true),
                showLoading = true,
                scrollToPositionInCenter = -1,
                scrollToUnreadMessagesDividerPosition = -1
            )
        )

    /**
     * Called when the assistant's typing time is over: the typing indicator is taken out.
     */
    fun restoreState(state: MessagesViewState): MessagesViewState =
        publish(
            state.copy(
                items = state.items.filterNot { it is TypingIndicatorItem },
                scrollToPositionInCenter = -1,
                scrollToUnreadMessagesDividerPosition = -1
            )
        )

    fun updateState(
        remoteState: ChatViewState.TaskAndMessagesState,
        searchState: SearchState,
        highlightedMessagePosition: Int,
        totalSearchResults: Int,
        transferToArchiveDialog: Boolean,
        transferToClosedDialog: Boolean
    ): MessagesViewState {
        val taskState = remoteState.taskState
        val highlightedId = if (searchState.isActive()) remoteState.scrollToMessageId else ""
        val items = buildItems(remoteState, highlightedId)

        val scrollToMessage = if (remoteState.scrollToMessageId.isNotEmpty()) {
            items.indexOfFirst { it.messageIdOrNull() == remoteState.scrollToMessageId }
        } else {
            -1
        }
        val unreadDivider = if (remoteState.hasNewMessages) items.indexOfFirst { it is UnreadDividerItem } else -1

        return publish(
            MessagesViewState(
                taskId = taskState.taskId,
                items = items,
                canSendNewMessage = taskState.canClientSendMessage && !taskState.isClosed,
                scrollToPositionInCenter = scrollToMessage,
                scrollToUnreadMessagesDividerPosition = unreadDivider,
                showLoading = remoteState.isLoading,
                forceHideLoading = !remoteState.isLoading,
                errorRetryAction = ChatAction.ScrollToBottomAction,
                search = MessagesSearchState(
                    isActive = searchState.isActive(),
                    isResultEmpty = searchState == SearchState.NothingFound,
                    resultCurrentPosition = if (highlightedMessagePosition >= 0) highlightedMessagePosition + 1 else 0,
                    resultTotalCount = totalSearchResults
                ),
                performer = taskState.performer,
                canClientReopen = taskState.canClientReopen,
                canClientCancelTask = taskState.taskId.isNotEmpty() && !taskState.isClosed,
                transferToArchiveDialog = transferToArchiveDialog,
                transferToClosedDialog = transferToClosedDialog,
                bottomButtonLabel = taskState.ratingButtonsTitle,
                recommendationsInfo = recommendationsOf(remoteState.messages)
            )
        )
    }

    /**
     * Oldest message first: a loader for the earlier page, then the messages grouped by day with
     * the unread divider before the first unread incoming one, the typing indicator and a loader
     * for the later page.
     */
    private fun buildItems(
        remoteState: ChatViewState.TaskAndMessagesState,
        highlightedId: String
    ): List<ChatItem> {
        val items = ArrayList<ChatItem>()
        if (remoteState.hasPreviousPage) {
            items.add(LoadingPageItem(false))
        }
        var lastDay: Date? = null
        var dividerAdded = false
        for (message in remoteState.messages) {
            val time = message.time
            if (time != null && (lastDay == null || !isSameDay(lastDay, time))) {
                lastDay = startOfDay(time)
                items.add(GroupDateItem(lastDay))
            }
            if (!dividerAdded && message.direction == MessageDirection.INCOMING && !message.readByClient) {
                items.add(UnreadDividerItem())
                dividerAdded = true
            }
            val item = toItem(message, remoteState.taskState)
            if (item is MessageItem) item.isSelected = highlightedId.isNotEmpty() && item.messageId == highlightedId
            items.add(item)
        }
        if (remoteState.assistantTypingState.isTyping) {
            items.add(TypingIndicatorItem())
        }
        if (remoteState.hasNextPage) {
            items.add(LoadingPageItem(true))
        }
        return items
    }

    private fun toItem(message: Message, taskState: TaskState): ChatItem = when (message.direction) {
        MessageDirection.SYSTEM -> SystemMessageItem(message, taskState.chatLabels)
        MessageDirection.OUTGOING ->
            // An outgoing message whose attachment has a duration is a voice message.
            if (message.attachments.any { it.duration != null }) {
                UserVoiceMessageItem(message, baseUrl, viewEventListener)
            } else {
                UserMessageItem(message, baseUrl, viewEventListener)
            }
        else -> AssistantMessageItem(message, baseUrl, viewEventListener)
    }

    /**
     * Recommended answers are offered only under the last message, when it has them.
     */
    private fun recommendationsOf(messages: List<Message>): RecommendationsInfo? {
        val last = messages.lastOrNull() ?: return null
        val recommendations = last.recommendations ?: return null
        return RecommendationsInfo(last.id, recommendations)
    }

    private fun publish(state: MessagesViewState): MessagesViewState {
        currentState = state
        return state
    }

    private fun ChatItem.messageIdOrNull(): String? = when (this) {
        is MessageItem -> messageId
        is SystemMessageItem -> message.id
        else -> null
    }

    private fun startOfDay(date: Date): Date =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    private fun isSameDay(first: Date, second: Date): Boolean = startOfDay(first) == startOfDay(second)

    private fun emptyState() = MessagesViewState(
        taskId = "",
        items = emptyList(),
        canSendNewMessage = false,
        scrollToPositionInCenter = -1,
        scrollToUnreadMessagesDividerPosition = -1,
        showLoading = true,
        forceHideLoading = false,
        errorRetryAction = ChatAction.ScrollToBottomAction,
        search = MessagesSearchState(),
        performer = Performer(""),
        canClientReopen = false,
        canClientCancelTask = false,
        transferToArchiveDialog = false,
        transferToClosedDialog = false,
        bottomButtonLabel = "",
        recommendationsInfo = null
    )
}
