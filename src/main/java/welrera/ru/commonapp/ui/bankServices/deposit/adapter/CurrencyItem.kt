/*
 * Shows each currency as a FastAdapter row whose button carries the currency's text, and keeps one
 * currency selected through a click hook. CurrencySelectionListener attaches to the row view of
 * each CurrencyViewHolder. On a click it finds the adapter's currently selected item, deselects
 * and redraws it, then selects the clicked position through the adapter's SelectExtension. The
 * view holder only writes the currency text into the button and clears it on unbind.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import commonbinding.FrameBinding
import app.resources.ResIdsPrimary
import app.deposit.Currency2 as Currency
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension

class CurrencyItem(val currency: Currency) : AbstractItem<CurrencyItem, CurrencyItem.CurrencyViewHolder>() {

    override fun getLayoutRes(): Int = ResIdsPrimary.frame_1
    override fun getType(): Int = ResIdsPrimary.frame_1
    override fun getViewHolder(v: View): CurrencyViewHolder = CurrencyViewHolder(v)

    class CurrencySelectionListener : ClickEventHook<CurrencyItem>() {
        // Returning null for any other holder type means no click listener is attached to it.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is CurrencyViewHolder) {
                viewHolder.itemView
            } else null
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<CurrencyItem>, item: CurrencyItem) {
            // Clicking an already selected currency keeps it selected instead of moving the selection.
            if (item.isSelected) {
                item.withSetSelected(true)
            } else{
                // Moves the selection from the currently selected item to the clicked one
                val selectExtension: SelectExtension<CurrencyItem> = getSelectExtension(fastAdapter)
                // With nothing selected the click is ignored, so a currency must already be
                // selected for another one to take over the selection.
                if (selectExtension.selectedItems.isEmpty()){ return }
                val currentlySelectedItem = selectExtension.selectedItems.first()
                // deselect and notifyItemChanged both take positions, so the selected item is
                // mapped back to its adapter position.
                val selectedItemPosition = fastAdapter.getPosition(currentlySelectedItem)
                selectExtension.deselect(selectedItemPosition)
                fastAdapter.notifyItemChanged(selectedItemPosition)
                // Selecting by the clicked position happens only after the old selection is
                // cleared, so just one currency stays selected.
                selectExtension.select(position)
            }
        }

        // Falls back to a new SelectExtension when the adapter has no registered one.
        private fun getSelectExtension(fastAdapter: FastAdapter<CurrencyItem>): SelectExtension<CurrencyItem> =
            fastAdapter.getExtension(SelectExtension::class.java) ?: SelectExtension<CurrencyItem>()
    }

    class CurrencyViewHolder(itemView: View) : ViewHolder<CurrencyItem>(itemView) {
        private val binding = FrameBinding.bind(itemView)

        override fun bindView(item: CurrencyItem, payloads: List<Any>) {
            val currency = item.currency
            binding.currencyDepositButton.text = currency.toString()
        }

        override fun unbindView(item: CurrencyItem) {
            binding.currencyDepositButton.text = ""
        }
    }
}
