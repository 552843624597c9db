/*
 * Tells ListAdapter that two ChatItem entries are the same row when their item ids match, and that
 * the content is unchanged when isSameItem holds.
 */
package app.docs.ui

import androidx.recyclerview.widget.DiffUtil
import chat.items.ChatItem

class DocumentDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        return oldItem.getItemId() == newItem.getItemId()
    }

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun getChangePayload(oldItem: ChatItem, newItem: ChatItem): Any? {
        // A new non-null payload for every changed item makes DiffUtil report a change with a
        // payload. RecyclerView then rebinds the existing holder instead of cross-fading to a new
        // one.
        return Any()
    }
}
