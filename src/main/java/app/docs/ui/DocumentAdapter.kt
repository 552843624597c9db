/*
 * Shows ChatItem entries in a RecyclerView, diffing each new list with DocumentDiffCallback and
 * building holders through the injected ViewHolderFactory by view type id. RecyclerView's attach,
 * detach and recycle callbacks are forwarded to each holder's own hooks. DocumentDividerDecoration
 * calls isPartOfDocumentGroup to decide where dividers go.
 */
package app.docs.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import chat.items.ChatItem
import ui.documents.BaseViewHolder
import ui.documents.ItemViewType
import ui.documents.ViewHolderFactory

class DocumentAdapter(
    private val viewHolderFactory: ViewHolderFactory,
) : ListAdapter<ChatItem, BaseViewHolder>(DocumentDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A null item maps to view type 0, and in getItemId below to id -1.
        return getItem(position)?.getViewTypeId() ?: 0
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)?.getItemId() ?: -1
    }

    // True for a document that directly follows another document
    fun isPartOfDocumentGroup(position: Int): Boolean {
        val viewTypeId = getItemViewType(position)
        val document = ItemViewType.Document
        // For the view types Document, Document, Other, only position 1 returns true. Position 0
        // has no predecessor, and position 2 is not a document.
        return viewTypeId == document.type &&
            position != 0 &&
            getItemViewType(position - 1) == document.type
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let(holder::bind4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each new holder gets onRecycled once, right after creation and before its first bind.
        return viewHolderFactory.createViewHolder(parent, viewType).apply {
            onRecycled()
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // onRelease runs after the base adapter has handled the recycled holder.
        holder.onRelease()
    }

    fun submitDocuments(data: List<ChatItem>) {
        submitList(data)
    }
}
