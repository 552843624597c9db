/*
 * Shows a TransactionFilter as a FastAdapter list row with its title string, and supplies a click
 * hook that moves the single selection to the tapped filter. The hook attaches to each row's view.
 * On a tap it asks the adapter's SelectExtension for the current selection, deselects that row and
 * refreshes it, then selects the tapped position. The view holder only sets and clears the title
 * text, so the selected look must come from the selection state that the extension maintains.
 */
package app.account.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.ui.binding.SimpleTextBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import lorririo.TransactionFilter

class AccountFilterItem(val filter: TransactionFilter) :
    AbstractItem<AccountFilterItem, AccountFilterItem.AccountFilterViewHolder>() {

    override fun getLayoutRes() = ResIdsPrimary.accountFilterItem
    /**
     * Int.hashCode() returns the value itself, so the id is the title resource id widened to Long,
     * and two filters with the same titleRes get the same identifier.
     */
    override fun getIdentifier() = filter.titleRes.hashCode().toLong()
    override fun getType() = ResourceIds.accountFilterItemType
    override fun getViewHolder(v: View) = AccountFilterViewHolder(v)


    // Обработчик нажатий на фильтры
    class AccountFilterSelectionHandler : ClickEventHook<AccountFilterItem>() {

        // The click listener covers the whole row of this item's holder; returning null for any
        // other holder type attaches nothing.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is AccountFilterViewHolder) {
                viewHolder.itemView
            } else {
                null
            }
        }

        // Uses the extension registered on the adapter, or else a new SelectExtension instance.
        private fun getSelectExtension(fastAdapter: FastAdapter<AccountFilterItem>): SelectExtension<AccountFilterItem> {
            return fastAdapter.getExtension<SelectExtension<AccountFilterItem>>(SelectExtension::class.java)
                ?: SelectExtension()
        }

        // Tapping an already selected filter does nothing, so a tap can never leave the list with
        // no filter selected.
        override fun onClick(
            v: View, position: Int, fastAdapter: FastAdapter<AccountFilterItem>,
            item: AccountFilterItem
        ) {

            // Если это не выбранный элемент, выключаем выбранный, и включаем этот
            if (!item.isSelected) {
                fastAdapter.apply {
                    val selectExtension = getSelectExtension(this)

                    // With nothing selected yet, this leaves the whole block, so the tapped item
                    // is not selected either.
                    if (selectExtension.selectedItems.isEmpty()) return@apply

                    // Only the first selected item is deselected, which matches a list that keeps
                    // at most one selection.
                    selectExtension.selectedItems.first().let { selected ->
                        val oldSelectedPosition = fastAdapter.getPosition(selected)
                        selectExtension.deselect(oldSelectedPosition)
                        // Redraws the old row so it drops its selected appearance.
                        fastAdapter.notifyItemChanged(oldSelectedPosition)
                    }

                    selectExtension.select(position)

                }
            }
        }
    }

    class AccountFilterViewHolder(itemView: View) :
        FastAdapter.ViewHolder<AccountFilterItem>(itemView) {

        private val binding = SimpleTextBinding.bind(itemView)
        private val title = binding.text

        override fun bindView(item: AccountFilterItem, payloads: MutableList<Any>) {
            title.text = itemView.context.getString(item.filter.titleRes)
        }

        override fun unbindView(item: AccountFilterItem) {
            // Clears the title so a recycled view shows no stale filter name before the next bind.
            title.text = ""
        }
    }
}
