/*
 * Tells RecyclerView's DiffUtil how to match list rows: contents are compared with equals, and
 * identity is decided by row kind.
 */
package app.chat.tickets

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.ticket.list.ListRow

class TicketDiffCallback<T : ListRow>: DiffUtil.ItemCallback<T>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areItemsTheSame(oldItem: T, newItem: T) = when {

        // Rows of different classes never count as the same item, which also guarantees the cast
        // on the next line succeeds.
        oldItem::class != newItem::class -> false
        oldItem is ListRow.TicketRow -> oldItem.id == (newItem as ListRow.TicketRow).id
        // Any next-page row matches any other, so DiffUtil treats the loader row as one item
        // across list updates.
        oldItem is ListRow.NextPageRow -> true
        else -> false
    }
}
