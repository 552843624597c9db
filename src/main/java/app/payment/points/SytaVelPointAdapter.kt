/*
 * Shows SytaVelPointItemModel rows, each with a switch, and passes every switch toggle, with its
 * item and new state, to the listener given at construction. The whole list is replaced through
 * setItems.
 */
package app.payment.points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SytaVelPointItemBinding

class SytaVelPointAdapter(
    private val onClickListener: (SytaVelPointItemModel, Boolean) -> Unit
) : RecyclerView.Adapter<SytaVelPointViewHolder>() {

    private val items = arrayListOf<SytaVelPointItemModel>()

    override fun onBindViewHolder(holder: SytaVelPointViewHolder, position: Int) {
        holder.bind(items[position], onClickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SytaVelPointViewHolder {
        val binding = SytaVelPointItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SytaVelPointViewHolder(binding)
    }

    /**
     * Copies content into the adapter's own list, so later changes to the caller's list are not
     * shown until setItems is called again.
     */
    fun setItems(content: List<SytaVelPointItemModel>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }
}
