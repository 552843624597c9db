/*
 * Shows a FooterButtonItem as a single tappable text. bind sets the label and a click listener
 * that calls the item's onClick, replacing the listener set for a previous item.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import app.chat.items.ChatItem
import app.chat.items.FooterButtonItem
import app.ui.binding.SingleTextBinding

internal class FooterButtonViewHolder(override val containerView: View) :
    BaseViewHolder(containerView) {
    private val binding: SingleTextBinding

    init {
        binding = SingleTextBinding.bind(itemView)
    }

    private fun onFooterButtonClicked(footerButtonItem: FooterButtonItem, view: View) {
        footerButtonItem.onClick()
    }

    override fun bind(item: ChatItem) {
        super.bind(item)

        // This cast throws ClassCastException if the adapter passes another item type.
        val footerButtonItem = item as FooterButtonItem

        binding.text.text = footerButtonItem.label

        binding.text.setOnClickListener { view: View ->
            onFooterButtonClicked(
                footerButtonItem, view
            )
        }
    }
}
