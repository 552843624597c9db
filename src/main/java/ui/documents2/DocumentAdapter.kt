/*
 * Lists ticket file entries in a RecyclerView: setItems replaces the backing list and redraws all
 * rows, rows inflate from status_item, and each bind fills its row through DocumentViewHolder and
 * sends container taps to the constructor callback.
 */
package ui.documents2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.tickets.FileTicketDataDto

class DocumentAdapter(
    private val onClickListener: (item: FileTicketDataDto) -> Unit
) : RecyclerView.Adapter<DocumentViewHolder>() {
    private val items = mutableListOf<FileTicketDataDto>()

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = items[position]
        holder.bindItem(item)
        // Rebinding replaces the listener, so a recycled row reports its current item and not an
        // earlier one.
        holder.binding.container.setOnClickListener { onClickListener(item) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.status_item, parent, false)
        return DocumentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(content: List<FileTicketDataDto>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

}
