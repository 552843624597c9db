/*
 * Base for chat list items carrying a fixed view type.
 */
package chat.items

import ui.documents.ItemViewType

abstract class ChatItem(private val viewType: ItemViewType) {
    /**
     * By default no item matches another.
     */
    open fun isSameItem(item: ChatItem): Boolean {
        return false
    }

    open fun getItemId(): Long {
        return hashCode().toLong()
    }

    fun getViewTypeId(): Int {
        return viewType.type
    }
}
