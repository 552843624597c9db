/*
 * Describes one FastAdapter message row that holds an event Element, a payload processor for its
 * text, and three optional callbacks. It supplies the layout, the view type and a
 * MessageWithActionViewHolder to bind them.
 */
package app.message.item

import android.view.View
import app.events4.Element
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.AppResources.ResIdsPrimary
import app.resources.AppResources.ResourceIds
import welrera.ru.commonapp.utils.payload.PayloadProcessor

class MessageWithActionItem(

    val element: Element,

    val payloadProcessor: PayloadProcessor,

    var replyAction: ((String) -> Unit)?,

    var action: Pair<String, () -> Unit>?,

    var onSingApplication: ((String) -> Unit)?
) :
    AbstractItem<MessageWithActionItem, MessageWithActionViewHolder>() {

    override fun getLayoutRes() = ResIdsPrimary.item_message_with_action

    /**
     * FastAdapter uses this id as the view type, so only rows of this kind share recycled holders.
     */
    override fun getType() = ResourceIds.message_with_action_item

    override fun getViewHolder(v: View): MessageWithActionViewHolder {
        return MessageWithActionViewHolder(v)
    }
}
