/*
 * Compares two MessageControls lists for ListDiffCallback by pairing items on id. Inserts,
 * removals and moves are still found, while every item present in both lists is reported as
 * changed.
 */
package app.chat2

import app.chat.model.MessageControls
import welrera.ru.baseRecyclerView.ListDiffCallback

class MessageItemDiffCallback(oldItem: List<MessageControls>, newItem: List<MessageControls>) :
    ListDiffCallback<MessageControls>(oldItem, newItem) {

    protected override fun areItemsSameImpl(oldItem: MessageControls, newItem: MessageControls): Boolean {
        return oldItem.id == newItem.id
    }

    protected override fun areContentsSameImpl(oldItem: MessageControls, newItem: MessageControls): Boolean {
        // Always false, so a matching id alone never skips a rebind.
        return false
    }
}
