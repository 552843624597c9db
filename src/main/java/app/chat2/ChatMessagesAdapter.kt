/*
 * Shows chat items in a RecyclerView through ListAdapter, which diffs each submitted list with
 * ChatItemDiffCallback. Holders come from the injected factory keyed by each item's view type.
 * Adapter lifecycle events are passed on to the holder: attach, detach, and recycling, which calls
 * the holder's onViewDestroyed.
 */
package app.chat2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.chat.items.ChatItem
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.BaseViewHolder
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.HighlightViewHolder
import welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewHolderFactory

class ChatMessagesAdapter(
    private val viewHolderFactory: MessageViewHolderFactory,
) : ListAdapter<ChatItem, BaseViewHolder>(
    ChatItemDiffCallback(),
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val vh = viewHolderFactory.createViewHolder(parent, viewType)
        // The holder's own onViewRecycled runs once right after creation, before its first bind.
        vh.onViewRecycled()
        return vh
    }

    override fun getItemViewType(position: Int): Int {
        // An item that resolves to null is given view type 0.
        return getItem(position)?.viewTypeId() ?: 0
    }

    override fun getItemId(position: Int): Long {
        // A null item reports id -1.
        return getItem(position)?.itemId() ?: -1L
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewDestroyed()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A null item leaves the holder unbound and showing its previous contents.
        getItem(position)?.let { holder.bind(it) }
    }

    fun submitMessages(data: List<ChatItem>) {
        submitList(data)
    }

    fun clearStatus() {
        // This writes a companion field shared by every HighlightViewHolder, not just those in
        // this adapter.
        HighlightViewHolder.currentTaskId = ""
    }
}
