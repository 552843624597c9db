/*
 * Shows bank participants in a RecyclerView and reports the current selection through Callback.
 * The adapter renders the items list it was given, and selectedItems collects the chosen
 * participants. A click goes from the view holder's listener to onItemClick, which either toggles
 * the row through toggleSelection or replaces the selection with that one row. bind also adds
 * participants already flagged isSelected, and every change sends the same selectedItems list to
 * onSelectionChanged.
 */
package welrera.ru.payments.common_payments.participants

import databinding.ItemSbpSettingsBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.obbeno.BankParticipant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import participants.navigation.ImageResources

/**
 * obbeNo switches clicks between multi-select toggling and single selection; items is the caller's
 * own mutable list, so replaceItems changes that list in place.
 */
class ParticipantsAdapter(
    private val items: MutableList<BankParticipant>,
    private val callback: Callback,
    private val obbeNo: Boolean,
) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    interface Callback {
        fun onSelectionChanged(selected: List<BankParticipant>)
    }

    private val allItems: MutableList<BankParticipant> = mutableListOf<BankParticipant>().apply {
        addAll(items)
    }

    /**
     * Shared by onItemClick, toggleSelection and bind; the callback receives this list itself
     * rather than a snapshot.
     */
    private val selectedItems = mutableListOf<BankParticipant>()

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding = ItemSbpSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantViewHolder(binding)
    }

    /**
     * A null list leaves the rows untouched; otherwise the whole list is swapped and redrawn,
     * while selectedItems keeps its current entries.
     */
    fun replaceItems(list: List<BankParticipant>?) {
        list?.let {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // In multi-bank mode a click toggles the participant; otherwise it becomes the single selection.
    private fun onItemClick(holder: ParticipantViewHolder, view: View) {
        // Both multi-select branches read the row's isSelected flag, so a click on a selected row
        // clears it and a click on an unselected row sets it.
        if (obbeNo && !items[holder.layoutPosition].isSelected) {
            holder.toggleSelection(true)
        } else if (obbeNo && items[holder.layoutPosition].isSelected) {
            holder.toggleSelection(false)
        } else {
            selectedItems.clear()
            selectedItems.add(items[holder.layoutPosition])
            callback.onSelectionChanged(selectedItems)
        }
    }

    inner class ParticipantViewHolder(private val binding: ItemSbpSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(this, it)
            }
        }

        /**
         * Updates the check icon, the item's isSelected flag and selectedItems together, keyed by
         * layoutPosition, then notifies the callback.
         */
        fun toggleSelection(isChecked: Boolean) {
            binding.selectedIcon.visibility = isChecked.visibleOr()
            items[layoutPosition].isSelected = isChecked
            if (isChecked) {
                selectedItems.add(items[layoutPosition])
            } else {
                selectedItems.remove(items[layoutPosition])
            }
            callback.onSelectionChanged(selectedItems)
        }

        fun bind(item: BankParticipant) {
            binding.participantName.text = item.nameRu
            if (item.isSelected) {
                binding.selectedIcon.show()
                // Preselected participants join selectedItems only once their row is bound; the
                // membership check stops a rebind from adding the same item twice.
                if (item !in selectedItems) selectedItems.add(item)
            } else {
                binding.selectedIcon.hide()
            }

            // Glide shows the placeholder while loading and also when iconUrl is null.
            Glide.with(itemView)
                .load(item.iconUrl)
                .placeholder(ImageResources.bankPlaceholder)
                .fallback(ImageResources.bankPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.participantIcon)
        }
    }
}
