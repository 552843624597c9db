/*
 * Tells the list diff which document rows are the same entry and whether they changed. Rows match
 * by clientId, and a matched row counts as unchanged only when its document and both its download
 * and upload states are equal.
 */
package app.ui.list

import com.mikepenz.fastadapter.commons.utils.DiffCallback
import app.transaction.document.DocumentItem

class ItemDiffCallback : DiffCallback<DocumentItem> {

  override fun areContentsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean {
    return oldItem.document == newItem.document &&
        oldItem.downloadState == newItem.downloadState &&
        oldItem.uploadState == newItem.uploadState
  }

  /**
   * Identity rests on clientId alone, so a row whose document changes but keeps its clientId is
   * updated in place rather than removed and reinserted.
   */
  override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean =
      oldItem.clientId == newItem.clientId

  /**
   * No payload is supplied, so a changed row is rebound in full rather than partially.
   */
  override fun getChangePayload(oldItem: DocumentItem, oldItemPosition: Int,
      newItem: DocumentItem, newItemPosition: Int): Any? = null
}
