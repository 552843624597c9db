/*
 * Builds recycler rows for the chat list from an integer view type. The view type picks a layout,
 * which is inflated into the parent, and then picks the holder class that wraps that view. The
 * injected formatter, controls handler and payload processor are passed only to the holders that
 * use them. Both lookups send unknown types to the assistant-message layout and holder. A new type
 * therefore needs an entry in both when blocks, or its holder will bind against the wrong layout.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.support.DateLabelFormatter
import app.resources.ResIdsPrimary
import welrera.ru.commonapp.utils.MessageControlsHandler
import welrera.ru.commonapp.utils.payload.PayloadProcessor

class MessageViewHolderFactory(
    private val chatDateFormatter: DateLabelFormatter,
    private val messageControlsInteractor: MessageControlsHandler,
    private val payloadProcessor: PayloadProcessor
) {
    /**
     * Codes come from MessageViewType; any code not listed, for example 35, yields the
     * assistant-message layout.
     */
    private fun getLayoutResource(viewType: Int) =
        when (viewType) {
            MessageViewType.UserMessage.type -> ResIdsPrimary.user_message
            MessageViewType.UserVoiceMessage.type -> ResIdsPrimary.user_voice_message
            MessageViewType.AssistantMessage.type -> ResIdsPrimary.assistant_message
            MessageViewType.GroupDate.type -> ResIdsPrimary.group_date
            MessageViewType.FooterSmileRatingRequest.type -> ResIdsPrimary.footer_smile_rating_request
            MessageViewType.LoadingPage.type -> ResIdsPrimary.loading_page
            MessageViewType.UnreadMessagesDivider.type -> ResIdsPrimary.unread_messages_divider
            MessageViewType.AssistantTypingIndicator.type -> ResIdsPrimary.assistant_typing_indicator
            MessageViewType.SystemMessage.type -> ResIdsPrimary.system_message
            MessageViewType.FooterButton.type -> ResIdsPrimary.footer_button
            else -> ResIdsPrimary.assistant_message
        }

    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing the parent with attachToRoot false gives the inflated root the parent's layout
        // params without adding it, because the RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(
            getLayoutResource(viewType),
            parent,
            false
        )
        // Each branch must match the layout chosen above, since every holder binds its own view
        // classes against the inflated root.
        return when (viewType) {
            MessageViewType.GroupDate.type -> ChatDateViewHolder(view, chatDateFormatter)
            // User messages get a different holder class from assistant messages, and it receives
            // no controls handler.
            MessageViewType.UserMessage.type -> ChatMessageViewHolder2(
                view,
                payloadProcessor
            )

            MessageViewType.UserVoiceMessage.type -> VoiceMessageViewHolder(view)
            MessageViewType.AssistantMessage.type -> ChatMessageViewHolder(
                view,
                messageControlsInteractor,
                payloadProcessor
            )

            MessageViewType.AssistantTypingIndicator.type -> TypingIndicatorViewHolder(
                view
            )

            MessageViewType.FooterSmileRatingRequest.type -> SmileRatingRequestViewHolder(
                view
            )

            MessageViewType.UnreadMessagesDivider.type -> UnreadDividerViewHolder(view)
            MessageViewType.SystemMessage.type -> SystemMessageViewHolder(view)
            MessageViewType.FooterButton.type -> FooterButtonViewHolder(view)
            // Loading, divider, typing and rating rows take only the view; their holders need no
            // injected helpers.
            MessageViewType.LoadingPage.type -> LoadingViewHolder(
                view
            )

            else -> ChatMessageViewHolder(
                view,
                messageControlsInteractor,
                payloadProcessor
            )
        }
    }
}
