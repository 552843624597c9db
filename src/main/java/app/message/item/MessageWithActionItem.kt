package app.message.item

import android.view.View
import app.events4.Element
import app.recycler.item.AbstractAdapterItem
import app.resources.AppResources.ResIdsPrimary
import app.resources.AppResources.ResourceIds
import welrera.ru.commonapp.utils.payload.PayloadProcessor

/**
 * action pairs a button label with its click handler. A null replyAction leaves the reply button
 * without a listener.
 */
class MessageWithActionItem(

    val element: Element,

    val payloadProcessor: PayloadProcessor,

    val replyAction: ((String) -> Unit)?,

    var action: Pair<String, () -> Unit>?,

    var onSingApplication: ((String) -> Unit)?
) :
    AbstractAdapterItem<MessageWithActionItem, MessageWithActionViewHolder>() {

    override val layoutRes = ResIdsPrimary.item_message_with_action

    override val type = ResourceIds.message_with_action_item

    override fun getViewHolder(v: View): MessageWithActionViewHolder {
        return MessageWithActionViewHolder(v)
    }
}
