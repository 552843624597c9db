/*
 * Base for every chat row: it supplies a view type, an id and a check for whether another row is
 * the same item.
 */
package app.chat.items

import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewType

abstract class ChatItem constructor(private val viewType: MessageViewType) {

    // Постоянные id элементов, которые не привязаны к конкретному сообщению
    companion object {
        private val groupDateId = 12L
        @JvmStatic protected val smileRatingId = 13L
        @JvmStatic protected val typingIndicatorId = 14L
        @JvmStatic protected val unreadDividerId = 15L
        @JvmStatic protected val footerButtonId = 16L
    }

    /**
     * By default no row matches another unless a subclass overrides this.
     */
    open fun isSameItem(item: ChatItem): Boolean {
        return false
    }

    /**
     * Without an override the id is the object's identity hash, so each result of copy() gets a
     * new id.
     */
    open fun itemId(): Long {
        return hashCode().toLong()
    }

    fun viewTypeId(): Int {
        return viewType.type
    }

    fun isSameViewType(item: ChatItem): Boolean {
        return (viewType == item.viewType)
    }

    abstract fun copy(): ChatItem
}
