/*
 * Binds SelectableItem objects to clickable cards and keeps a single selection by flipping
 * isSelected on the items themselves, so the caller's objects carry the state. A tap on a card and
 * the host view's selectItem both go through selectItem. That method clears every flag, sets the
 * chosen one, fires onItemSelected and then redraws all rows.
 */
package welrera.ru.commonapp.customView.horizontalSelectorView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.swipe.ItemSelectableBinding
import welrera.ru.commonapp.utils.MenuUtils
import resources.R

class ItemAdapter(
    private val onItemSelected: (SelectableItem) -> Unit
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private var items: List<SelectableItem> = emptyList()

    inner class ItemViewHolder(private val binding: ItemSelectableBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.card.setOnClickListener {
                // layoutPosition maps the tapped card back to its entry in the current list.
                selectItem(items[layoutPosition])
            }
        }

        fun bind(item: SelectableItem) {

            val context = binding.root.context

            // Selected cards use the action surface with dark-background text, and unselected
            // cards use the secondary surface with the primary icon colour.
            val backgroundColor = MenuUtils.resolveThemeColor(context, if (item.isSelected) R.attr.surfaceAction else R.attr.tokenSurfaceSecondary)
            val titleColor = MenuUtils.resolveThemeColor(context, if (item.isSelected) R.attr.textOnDark else R.attr.basicIconPrimary)

            binding.card.setCardBackgroundColor(backgroundColor)
            binding.title.setTextColor(titleColor)

            binding.title.text = context.getText(item.titleResId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(item: SelectableItem): Int {

        // Matches by equals, so an item absent from the list changes nothing.
        val itemToSelect = items.firstOrNull { listItem -> listItem == item }

        itemToSelect?.let { listItem ->
            if (!listItem.isSelected) {
                items.forEach { listItem ->
                    listItem.isSelected = false
                }
                listItem.isSelected = true
                onItemSelected(item)
                notifyDataSetChanged()
            }
        }

        // Gives the matched item's index, or -1 when nothing matched.
        return items.indexOf(itemToSelect)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SelectableItem>) {
        // Keeps the reference rather than a copy, so later changes to the caller's list must be
        // followed by another call here.
        this.items = items
        notifyDataSetChanged()
    }
}
