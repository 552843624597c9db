/*
 * Binds one MessageControls to a simple text layout, showing its text and making that text
 * clickable.
 */
package app.chat2

import android.view.View
import app.chat.model.MessageControls
import app.ui.binding.SimpleTextBinding2
import welrera.ru.baseRecyclerView.BaseViewHolder

class MessageViewHolder(itemView: View) : BaseViewHolder<MessageControls>(itemView) {

    private val ui: SimpleTextBinding2

    init {
        this.ui = SimpleTextBinding2.bind(itemView)
    }

    public override fun bind(element: MessageControls) {
        ui.valueText.setText(element.text)
        // The click runs the callback inherited from the base holder, and the clicked view is
        // ignored.
        ui.valueText.setOnClickListener { view -> callback.invoke() }
    }
}
