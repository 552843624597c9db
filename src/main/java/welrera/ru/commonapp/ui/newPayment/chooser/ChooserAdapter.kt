/*
 * Renders a list of ChooserData rows in a RecyclerView and reports taps through the constructor
 * callback. ListAdapter works out list changes with the shared diff callback, onCreateViewHolder
 * inflates one row layout per holder, and each bind wires the click and fills four text fields,
 * hiding the empty ones.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChooserItemBinding
import visibility.toVisibility

class ChooserAdapter(
    private val onClickListener: (item: ChooserData) -> Unit
) : ListAdapter<ChooserData, ChooserAdapter.ChooserViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        return ChooserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ChooserViewHolder(it)
        }
    }

    inner class ChooserViewHolder(
        private val binding: ChooserItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set on every bind, so a recycled holder reports the item it now
         * shows, not an earlier one.
         */
        fun bind(item: ChooserData, onItemClickListener: (item: ChooserData) -> Unit) {
            binding.root.setOnClickListener {
                onItemClickListener(item)
            }

            binding.title.bindText(item.title)
            binding.subTitle.bindText(item.subTitle)
            binding.address.bindText(item.address)
            binding.sum.bindText(item.sum)
        }

        /**
         * Visibility follows whether the text is non-empty: an item with only a title shows one
         * line and hides the other three fields.
         */
        private fun TextView.bindText(text: String) {
            this.text = text
            visibility = (text.isNotEmpty()).toVisibility()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChooserData>() {
            // Rows match by title alone, so two items with equal titles count as the same row and
            // only their contents are compared.
            override fun areItemsTheSame(oldItem: ChooserData, newItem: ChooserData): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: ChooserData, newItem: ChooserData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
