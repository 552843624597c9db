package welrera.ru.bl.chat.messages

/**
 * What the chat screen repeats when the user retries after an error: loading a page of the
 * history, reloading the task, or the failed search. ScrollToBottomAction means there is nothing
 * to repeat.
 */
sealed class ChatAction {
    object ScrollToBottomAction : ChatAction()

    /** Repeats the failed message search. */
    object RetryAction : ChatAction()

    /** Drops the draft and reloads the task. */
    object ReloadAction : ChatAction()

    object LoadNextPageAction : ChatAction()

    object LoadPreviousPageAction : ChatAction()

    data class LoadFirstPageAction(val taskId: String) : ChatAction()

    /** Opens the history around a message found by a search. */
    data class LoadPageAtMessageAction(
        val taskId: String,
        val searchRequestId: String,
        val searchMessageId: String
    ) : ChatAction()
}
