/*
 * Shows a list of Purpose items and marks at most one row as selected by making its separator
 * visible. Replacing the list redraws every row, while changing selectedPosition redraws only the
 * old and new rows. Taps go to the caller's callback, and the adapter never changes the selection
 * itself.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.transfer.purpose.Purpose
import app.resources.ResIdsPrimary

class PurposeAdapter(
    private val onPurposeClick: (Purpose) -> Unit
) : RecyclerView.Adapter<PurposeViewHolder>() {

    // default value null (no selected items)
    var selectedPosition: Int? = null
        set(value) {
            // An unchanged value returns early, so no row is rebound.
            if (field == value) return
            val prev = field
            field = value
            // Both rows rebind: going from 2 to 5 redraws rows 5 and 2, and null clears the mark.
            field?.let { notifyItemChanged(it) }
            prev?.let { notifyItemChanged(it) }
        }

    private var purposes: List<Purpose> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setPurposes(value: List<Purpose>) {
        purposes = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        val item = purposes[position]
        // Only the row at selectedPosition gets a visible separator.
        val isSeparatorVisible = selectedPosition == position

        holder.bind(item, isSeparatorVisible, onPurposeClick)
    }

    override fun getItemCount() = purposes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResIdsPrimary.itemPurpose, parent, false)
        return PurposeViewHolder(view)
    }

}
