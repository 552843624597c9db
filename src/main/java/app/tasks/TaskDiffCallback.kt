/*
 * Gives DiffUtil its identity test, equal itemId, and its content test, the item's own isSameItem.
 */
package app.tasks

import androidx.recyclerview.widget.DiffUtil
import chat.tasks.item.ListItem

class TaskDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    /**
     * A non-null payload on every change makes the change arrive with a payload.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any {
        return Any()
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.isSameItem(newItem)
    }
}
