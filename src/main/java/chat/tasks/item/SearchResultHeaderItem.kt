/*
 * Header row for the chats or messages part of search results.
 */
package chat.tasks.item

import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType

class SearchResultHeaderItem(
    val type: SearchResultType
) : ListItem(ChatTaskViewType.SearchResultHeader) {
    /**
     * The ids are constant: 11 for chats, 10 for messages.
     */
    override val itemId: Long
        get() = when (type) {
            SearchResultType.Messages -> ListItem.getMessagesTypeId()
            SearchResultType.Chats -> ListItem.getChatsTypeId()
        }
}
