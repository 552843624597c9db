/*
 * Builds and fills the bold section-title row of the chats list. create makes a full-width
 * TextView in code, and bind sets its text from the item: a dialogs header gets one of two fixed
 * labels for active or closed dialogs, and a search header gets one for chats or messages. The dp
 * helper in the companion turns density-independent sizes into whole pixels, and the indentation
 * and loading rows use it too.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import chat.tasks.item.DialogsHeaderItem
import chat.tasks.item.DialogsType
import chat.tasks.item.ListItem
import chat.tasks.item.SearchResultHeaderItem
import chat.tasks.item.SearchResultType

/**
 * Section title of the chats list: active or closed dialogs, or chats and messages found by a
 * search.
 */
class TaskHeaderViewHolder(private val titleView: TextView) : BaseTaskViewHolder(titleView) {

    override fun bind(item: ListItem, holder: BaseTaskViewHolder) {
        // Any other item clears the text, so a recycled row never keeps a stale title. The holder
        // argument is not used.
        titleView.text = when (item) {
            is DialogsHeaderItem -> when (item.type) {
                DialogsType.ActiveDialogs -> "Активные"
                DialogsType.ClosedDialogs -> "Завершённые"
            }
            is SearchResultHeaderItem -> when (item.type) {
                SearchResultType.Chats -> "Чаты"
                SearchResultType.Messages -> "Сообщения"
            }
            else -> ""
        }
    }

    companion object {
        fun create(parent: ViewGroup): TaskHeaderViewHolder {
            val context = parent.context
            val padding = dp(parent, 16f)
            val view = TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The bottom padding is half the others by integer division. At density 2.625,
                // 16dp is 42 px, so the bottom gets 21 px.
                setPadding(padding, padding, padding, padding / 2)
                // Passing the view's current typeface keeps its family and only adds the bold
                // style.
                setTypeface(typeface, Typeface.BOLD)
                // SP units make the title follow the user's font-size setting.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            return TaskHeaderViewHolder(view)
        }

        /**
         * The result is truncated toward zero. At density 1.33, 16dp is 21.28 and becomes 21 px.
         */
        internal fun dp(parent: ViewGroup, value: Float): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                parent.resources.displayMetrics
            ).toInt()
    }
}
