package welrera.ru.bl.chat.messages

import welrera.ru.bl.chat.model.message.Message

/**
 * What ChatMessagesRepository posts to the chat screen: the task with its messages, an error the
 * user can retry with an action, or an error shown once by its code.
 */
sealed class ChatViewState {

    /**
     * @property isRedirectedToExistingTask - a new question was answered with a task that already
     * exists, and that task was opened
     * @property isReadyToMessaging - a fresh question chat is shown and the client can write
     */
    data class TaskAndMessagesState(
        val taskState: TaskState,
        val messages: List<Message>,
        val isLoading: Boolean,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val scrollToMessageId: String,
        val hasNewMessages: Boolean,
        val assistantTypingState: AssistantTypingState,
        val isRedirectedToExistingTask: Boolean,
        val reopenTaskInfo: ReopenTaskInfo,
        val isReadyToMessaging: Boolean,
    ) : ChatViewState()

    data class ErrorWithRetryState(val retryAction: ChatAction, val throwable: Throwable? = null) : ChatViewState()

    data class ErrorWithCodeState(val errorCode: MessageErrorCode, val throwable: Throwable? = null) : ChatViewState()
}

/**
 * Set once right after the task was reopened; message is the prompt shown about it.
 */
data class ReopenTaskInfo(val isReopened: Boolean, val message: String) {
    fun isValue(): Boolean = isReopened
}
