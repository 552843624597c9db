/*
 * List adapter for document rows that turns clicks on two views of each row into callbacks: the
 * progress bar goes to the cancel listener and the delete button to the delete listener. Both
 * click hooks are registered once at construction. Listeners are set afterwards through chained
 * setters and may stay null, in which case clicks on that view do nothing.
 */
package app.ui.list

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.OnClickListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.transaction.document.DocumentItem
import ui.adapter.list.ListAdapter2

class ActionItemAdapter : ListAdapter2<DocumentItem>() {

  /**
   * Null until setOnCancelClickListener is called; the hook reads the field at click time, so a
   * listener set after construction still takes effect.
   */
  private var onCancelClickListener: OnClickListener<DocumentItem>? = null

  private var onDeleteClickListener: OnClickListener<DocumentItem>? = null

  init {
    withEventHook(object : ClickEventHook<DocumentItem>() {

      // Assumes every view holder is a DocumentItem.DocumentViewHolder; any other holder type
      // throws ClassCastException here.
      override fun onBind(viewHolder: RecyclerView.ViewHolder) =
          (viewHolder as DocumentItem.DocumentViewHolder).progressBar

      override fun onClick(view: View, position: Int,
          fastAdapter: FastAdapter<DocumentItem>, item: DocumentItem) {
        // Looks up the adapter and item by position instead of using the item passed in; the !!
        // throws if no adapter is found for that position.
        onCancelClickListener?.onClick(view, getAdapter(position)!!, getItem(position), position)
      }
    })

    withEventHook(object : ClickEventHook<DocumentItem>() {

      override fun onBind(viewHolder: RecyclerView.ViewHolder) =
          (viewHolder as DocumentItem.DocumentViewHolder).deleteButton

      override fun onClick(view: View, position: Int,
          fastAdapter: FastAdapter<DocumentItem>, item: DocumentItem) {
        onDeleteClickListener?.onClick(view, getAdapter(position)!!, getItem(position), position)
      }
    })
  }

  /**
   * Returns this, so the two setters can be chained after construction.
   */
  fun setOnCancelClickListener(
      onCancelClickListener: OnClickListener<DocumentItem>
  ): ActionItemAdapter {
    this.onCancelClickListener = onCancelClickListener
    return this
  }

  fun setOnDeleteClickListener(
      onDeleteClickListener: OnClickListener<DocumentItem>
  ): ActionItemAdapter {
    this.onDeleteClickListener = onDeleteClickListener
    return this
  }
}
