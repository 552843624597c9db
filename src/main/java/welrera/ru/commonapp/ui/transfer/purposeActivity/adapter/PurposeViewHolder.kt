/*
 * Fills one purpose row. The title comes from the item's describe call with the row's context, and
 * the separator shows only when the adapter marks this row as selected.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transfer.purpose.Purpose
import app.resources.ResourceIds
import visibility.VisibilityUtils

class PurposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(ResourceIds.purposeTitle)
    private val separatorView = itemView.findViewById<View>(ResourceIds.purposeSeparator)

    fun bind(item: Purpose, isSeparatorVisible: Boolean, onPurposeClick: (Purpose) -> Unit) {
        val context = itemView.context
        titleView.text = item.describe(context)
        // hidden views keep their space in the row
        separatorView.visibility = VisibilityUtils.toVisibility(isSeparatorVisible, View.INVISIBLE)
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener {
            onPurposeClick(item)
        }
    }
}
