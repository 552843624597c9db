/*
 * Tells DiffUtil how to compare chat items: identity by itemId, content by isSameItem.
 */
package app.chat2

import androidx.recyclerview.widget.DiffUtil
import app.chat.items.ChatItem

class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        return oldItem.itemId() == newItem.itemId()
    }

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun getChangePayload(oldItem: ChatItem, newItem: ChatItem): Any? {
        // A fresh non-null payload is returned for every changed pair, so RecyclerView rebinds the
        // existing holder with a payload instead of building a replacement view for the change
        // animation.
        return Object()
    }
}
