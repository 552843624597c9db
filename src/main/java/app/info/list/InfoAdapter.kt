/*
 * RecyclerView adapter that keeps its own list of InfoItem. setItems replaces the whole list and
 * redraws, and InfoViewHolder binds each row.
 */
package app.info.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.payment.InfoItem
import app.ui.binding.InfoItemBinding

class InfoAdapter : RecyclerView.Adapter<InfoViewHolder>() {

    private val items = ArrayList<InfoItem>()

    /**
     * Copies content, so later edits to the caller's list have no effect until the next setItems;
     * notifyDataSetChanged rebinds every row.
     */
    fun setItems(content: List<InfoItem>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = InfoItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        return InfoViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
