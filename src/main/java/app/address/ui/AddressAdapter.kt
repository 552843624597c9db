/*
 * Shows address strings in a RecyclerView, one text row per entry, and reports taps through an
 * optional callback. New lists go through submitAddresses to ListAdapter, which diffs them against
 * the current list by string equality. clear submits null, which empties the list.
 */
package app.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding3

class AddressAdapter : ListAdapter<String, AddressAdapter.AddressViewHolder>(AddressDiffCallback) {

    /**
     * Null means taps do nothing; the click handler reads this field when tapped, so a listener
     * set after binding still applies.
     */
    private var onItemClickListener: ((String) -> Unit)? = null

    /**
     * True before any list has been submitted and after clear.
     */
    fun isEmpty() = currentList.isNullOrEmpty()

    fun clear() { submitList(null) }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = currentList[position]
        holder.bindingAddressItem.textView.text = address
        // Rebinding replaces the recycled row's previous listener, so a tap reports this
        // position's address and not the one shown earlier.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(address) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = SingleTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    fun submitAddresses(address: List<String>) {
        submitList(address)
    }

    fun setOnItemClickListener(listener: ((String) -> Unit)?) {
        onItemClickListener = listener
    }

    class AddressViewHolder(val bindingAddressItem: SingleTextBinding3) : RecyclerView.ViewHolder(bindingAddressItem.root)

    private object AddressDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Strings carry no separate identity, so both checks compare by value; two equal addresses
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
