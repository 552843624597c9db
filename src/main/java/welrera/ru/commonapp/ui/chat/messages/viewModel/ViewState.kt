/*
 * Holds one immutable snapshot of the chat messages screen state, covering the item list, scroll
 * targets, loading, search, task actions and bottom button label, and turns it into a short log
 * line through toString.
 */
package welrera.ru.commonapp.ui.chat.messages.viewModel

import app.chat.items.ChatItem
import app.chat.model.Performer
import welrera.ru.bl.chat.messages.ChatAction
import welrera.ru.bl.chat.messages.RecommendationsInfo

data class ViewState(
    val taskId: String,
    val items: List<ChatItem>,
    val canSendNewMessage: Boolean,
    val scrollToPositionInCenter: Int,
    val scrollToUnreadMessagesDividerPosition: Int,
    val showLoading: Boolean,
    val forceHideLoading: Boolean,
    val errorRetryAction: ChatAction,
    val search: MessagesSearchState,
    val performer: Performer,
    val canClientReopen: Boolean,
    val canClientCancelTask: Boolean,
    val transferToArchiveDialog: Boolean,
    val transferToClosedDialog: Boolean,
    val bottomButtonLabel: String,
    val recommendationsInfo: RecommendationsInfo?,
) {

    /**
     * Lists only noteworthy flags: a negative scroll position, the default ScrollToBottomAction
     * and inactive search are left out, so 12 writable items with nothing else set print
     * 'ViewState = 12 (read|write) / TaskID = <taskId>'.
     */
    override fun toString(): String {
        return buildString {
            append("ViewState = ${items.size}")
            append(if (canSendNewMessage) " (read|write)" else " (read)")
            if (scrollToPositionInCenter >= 0) append(" [SCROLL TO $scrollToPositionInCenter]")
            if (showLoading) append(" [LOADING MESSAGES]")
            if (errorRetryAction != ChatAction.ScrollToBottomAction) append(" [$errorRetryAction]")
            if (search.isActive) append(" [SEARCH IS ACTIVE]")
            if (search.isResultEmpty) append(" [NOTHING FOUND]")
            if (search.isActive) append(" [${search.resultCurrentPosition} of ${search.resultTotalCount}]")
            append(" / TaskID = $taskId")
        }
    }
}
