/*
 * Fills a message row from a MessageWithActionItem and clears it on unbind. bindView sets the
 * header, the styled message, the date and up to two buttons. unbindView removes the listeners and
 * text so a recycled row keeps none of them.
 */
package app.message.item

import android.text.method.LinkMovementMethod
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import app.resources.AppResources.ResourceIds2
import app.ui.binding.MessageWithActionBinding
import welrera.ru.commonapp.utils.getRequestId
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

class MessageWithActionViewHolder(itemView: View) :
    FastAdapter.ViewHolder<MessageWithActionItem>(itemView) {

    private val binding = MessageWithActionBinding.bind(itemView)

    private val headerTextView = binding.headerTextView

    private val messageTextView = binding.messageTextView

    private val dateTextView = binding.dateTextView

    private val actionButton = binding.actionButton

    private val replyButton = binding.replyButton

    override fun bindView(item: MessageWithActionItem, payloads: List<Any>) {
        val event = item.element.event

        // The reply listener is set only when replyAction exists, and it passes the taskId or an
        // empty string.
        item.replyAction?.let { replyAction ->
            replyButton.setOnClickListener {
                replyAction.invoke(item.element.taskId.orEmpty())
            }
        }

        // The action button is hidden on each bind, then shown when the message equals the
        // sign-application string or when an action is present. The action branch runs second, so
        // its text and listener win.
        actionButton.hide()
        if (event.message ==
            itemView.context.resources.getString(ResourceIds2.sign_application_message)) {
            actionButton.show()
            actionButton.text =
                itemView.context.resources.getString(ResourceIds2.sign_application_action)
            actionButton.setOnClickListener {
                item.onSingApplication?.invoke(
                    event.eventData.getRequestId()
                )
            }
        }
        item.action?.second?.let { action ->
            actionButton.show()
            actionButton.text = item.action?.first ?: "Подробнее"
            actionButton.setOnClickListener { action.invoke() }
        }

        headerTextView.text = itemView.context.getString(ResourceIds2.message_header)

        // LinkMovementMethod makes links inside the styled text clickable.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
        messageTextView.text =
            item.payloadProcessor.getPayloadStyledText(
                event,
                itemView.context
            )

        dateTextView.text = event.getDisplayDate()
    }

    /**
     * Visibility is not reset here, but bindView hides actionButton first on every bind.
     */
    override fun unbindView(item: MessageWithActionItem) {
        replyButton.setOnClickListener(null)
        actionButton.setOnClickListener(null)

        headerTextView.text = ""
        messageTextView.text = ""
        dateTextView.text = ""
    }
}
