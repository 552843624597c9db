/*
 * Supplies the progress row of the chats list. create wraps a default ProgressBar in a full-width
 * FrameLayout, and bind does nothing because the row looks the same for every item.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import chat.tasks.item.ListItem

/**
 * Progress row shown at the end of the list while the next page of chats loads.
 */
class TaskLoadingViewHolder(view: FrameLayout) : BaseTaskViewHolder(view) {

    override fun bind(item: ListItem, holder: BaseTaskViewHolder) = Unit

    companion object {
        fun create(parent: ViewGroup): TaskLoadingViewHolder {
            val context = parent.context
            // Each 8dp side is truncated separately. At density 1.33 it is 10 px, so the row is
            // the spinner's height plus 20 px.
            val padding = TaskHeaderViewHolder.dp(parent, 8f)
            val frame = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(padding, padding, padding, padding)
                // The spinner wraps its own size, and Gravity.CENTER keeps it centred across the
                // full-width frame.
                addView(
                    ProgressBar(context),
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
            return TaskLoadingViewHolder(frame)
        }
    }
}
