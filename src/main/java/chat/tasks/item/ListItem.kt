/*
 * Base for the list's rows, giving each a view type, an id and a sameness check.
 */
package chat.tasks.item

import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType

abstract class ListItem(private val viewType: ChatTaskViewType) {

    /**
     * This default reports no match, so a row that does not override it is never treated as the
     * same item as another.
     */
    open fun isSameItem(item: ListItem): Boolean {
        return false
    }

    /**
     * This default uses hashCode(), which is the identity hash unless a subclass overrides
     * hashCode.
     */
    open val itemId: Long
        get() = hashCode().toLong()

    val viewTypeId: Int
        get() = viewType.getType()

    /**
     * Header rows read the constants 10 to 13 as fixed ids. The getters are protected, so only
     * subclasses can read them.
     */
    companion object TypeIds {
        private val messagesId = 10L
        private val chatsId = 11L
        private val activeDialogsId = 12L
        private val closedDialogsId = 13L

        @JvmStatic
        protected fun getActiveDialogsTypeId(): Long {
            return activeDialogsId
        }

        @JvmStatic
        protected fun getClosedDialogsTypeId(): Long {
            return closedDialogsId
        }

        @JvmStatic
        protected fun getMessagesTypeId(): Long {
            return messagesId
        }

        @JvmStatic
        protected fun getChatsTypeId(): Long {
            return chatsId
        }
    }
}
