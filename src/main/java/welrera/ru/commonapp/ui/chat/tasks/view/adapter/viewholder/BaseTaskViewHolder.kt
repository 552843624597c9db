package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.tasks.item.ListItem

/**
 * A row of the chats list. TasksAdapter binds every row through bind and resets a holder with
 * onRecycled before its first bind.
 */
abstract class BaseTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows the item; holder is the holder being bound, passed so a row can tell itself apart
     * from others reusing the same item.
     */
    abstract fun bind(item: ListItem, holder: BaseTaskViewHolder)

    /** Clears what a previous bind left on the row. */
    open fun onRecycled() {
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
    }
}
