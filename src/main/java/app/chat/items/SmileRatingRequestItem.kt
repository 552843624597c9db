/*
 * Rating request row offering FenviTecButtonInfo buttons, where a tap is forwarded to the listener
 * as a FenviTecTask event.
 */
package app.chat.items

import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType
import welrera.ru.commonapp.ui.chat.messages.viewModel.ChatMessagesEvent
import fenvitec.FenviTecButtonInfo

class SmileRatingRequestItem(private val messageViewEventListener: (ChatMessagesEvent) -> Unit, val buttonsInfo: List<FenviTecButtonInfo>, val baseUrl: String, val title: String) : ChatItem(MessageViewType.FooterSmileRatingRequest) {

    /**
     * Only the button list is compared, so a changed title or baseUrl alone still counts as the
     * same row, and the id is always smileRatingId.
     */
    override fun isSameItem(item: ChatItem): Boolean {
        return item is SmileRatingRequestItem && buttonsInfo == item.buttonsInfo
    }

    override fun copy(): ChatItem {
        return SmileRatingRequestItem(messageViewEventListener, buttonsInfo, baseUrl, title)
    }

    override fun itemId(): Long {
        return smileRatingId
    }

    fun onButtonClick(buttonInfo: FenviTecButtonInfo) {
        messageViewEventListener(ChatMessagesEvent.FenviTecTask(buttonInfo))
    }
}
