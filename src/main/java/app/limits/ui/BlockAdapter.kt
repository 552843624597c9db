/*
 * Shows tariff groups as one flat RecyclerView list. setGroups turns each group into a header row
 * followed by one row per block, and the row type comes from the item's sealed subtype. Block rows
 * show a title, a value and a description, and hide whichever is missing. Clicks send the block
 * and its group's header to the optional callback. Values that parse as numbers are shown as RUB
 * amounts; any other value is shown as is.
 */
package app.limits.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.tariffs.TariffBlock
import app.tariffs.TariffGroup
import app.ui.binding.ListItemBinding2
import app.ui.binding.ThreeTextRowBinding
import welrera.ru.design.extensions.show
import welrera.ru.utils.formatWithCurrencySymbol

/**
 * Adapter для отображения текущего блока в тарифе.
 */
class BlockAdapter(private val onBlockClick: ((TariffBlock, String) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<BlockListItem>()

    private companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BLOCK = 1
    }

    /**
     * Rebuilds the whole list. Group A with two blocks and group B with none give A, block, block,
     * B. A null header becomes an empty string, and a null blockList leaves the header with
     * nothing under it.
     */
    fun setGroups(groups: List<TariffGroup>) {
        items.clear()
        groups.forEach { group ->
            items.add(BlockListItem.HeaderItem(group.header.orEmpty()))
            group.blockList?.forEach { block ->
                items.add(BlockListItem.BlockItem(block, group.header.orEmpty()))
            }
        }
        // The list is rebuilt without diffing, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BlockListItem.HeaderItem -> VIEW_TYPE_HEADER
            is BlockListItem.BlockItem -> VIEW_TYPE_BLOCK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any type other than a header gets a block row. The casts in onBindViewHolder depend
            // on getItemViewType mapping the two subtypes to exactly these two types.
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_header,
                    parent, false
                )
            )

            else -> BlockItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.three_text_row,
                    parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BlockListItem.HeaderItem -> (holder as HeaderViewHolder).bindHeader(item.header)
            is BlockListItem.BlockItem -> (holder as BlockItemViewHolder).bind(item)
        }
    }

    inner class BlockItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ThreeTextRowBinding.bind(view)

        internal fun bind(item: BlockListItem.BlockItem) {
            // For each field, a missing content or field sets the view to GONE, so a reused row
            // never keeps text from an earlier block. The let block ends in an assignment, which
            // returns Unit, so run only runs when the value is null.
            item.block.content?.title?.let {
                binding.title.show()
                binding.title.text = it
            } ?: run { binding.title.visibility = View.GONE }
            item.block.content?.value?.let {
                binding.secondText.show()
                binding.secondText.text = formatValue(it)
            } ?: run { binding.secondText.visibility = View.GONE }
            item.block.content?.desc?.let {
                binding.thirdText.show()
                binding.thirdText.text = it
            } ?: run { binding.thirdText.visibility = View.GONE }
            // The listener is set on every bind, so a reused row always reports the item it
            // currently shows.
            onBlockClick?.let { onClick ->
                itemView.setOnClickListener { onBlockItemClick(onClick, item, it) }
            }
        }

        private fun onBlockItemClick(onClick: (TariffBlock, String) -> Unit, item: BlockListItem.BlockItem, it: View) {
            onClick(item.block, item.header)
        }

        /**
         * For example, "1500" parses and goes through formatWithCurrencySymbol, while "unlimited"
         * throws NumberFormatException and is returned unchanged.
         */
        private fun formatValue(value: String): String {
            return try {
                value.toDouble().formatWithCurrencySymbol(
                    currencySymbol = "RUB",
                    hasLeftBadge = true
                )!!
            } catch (_: NumberFormatException) {
                value
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = app.ui.binding.ListItemBinding2.bind(view)
        internal fun bindHeader(header: String) {
            binding.textView.text = header
        }
    }
}
