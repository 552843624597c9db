/*
 * Supplies the blank spacer row of the chats list. create makes a plain full-width View, and bind
 * leaves it alone because the row carries no data.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import chat.tasks.item.ListItem

/**
 * Empty gap that sets the mass-archive block apart from the rows above it.
 */
class TaskIndentationViewHolder(view: View) : BaseTaskViewHolder(view) {

    override fun bind(item: ListItem, holder: BaseTaskViewHolder) = Unit

    companion object {
        fun create(parent: ViewGroup): TaskIndentationViewHolder {
            val view = View(parent.context).apply {
                // The height is fixed at 16dp and truncated to whole pixels by
                // TaskHeaderViewHolder.dp.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    TaskHeaderViewHolder.dp(parent, 16f)
                )
            }
            return TaskIndentationViewHolder(view)
        }
    }
}
