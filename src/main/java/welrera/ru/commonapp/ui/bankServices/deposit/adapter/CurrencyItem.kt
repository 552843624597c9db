package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import commonbinding.FrameBinding
import app.resources.ResIdsPrimary
import currencies.Currency

class CurrencyItem(val currency: Currency) : X1.a_2<CurrencyItem, CurrencyItem.CurrencyViewHolder>() {

    override fun f(): Int = ResIdsPrimary.frame_1
    override fun getType(): Int = ResIdsPrimary.frame_1
    override fun n(v: View): CurrencyViewHolder = CurrencyViewHolder(v)

    class CurrencySelectionListener : Y1.a_2<CurrencyItem>() {
        // Only currency rows return a view; any other holder gets null.
        override fun a(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is CurrencyViewHolder) {
                viewHolder.itemView
            } else null
        }

        override fun c(v: View, position: Int, fastAdapter: S1.b_2<CurrencyItem>, item: CurrencyItem) {
            // Clicking an already selected currency calls h on it instead of moving the selection.
            if (item.isSelected) {
                item.h()
            } else{
                // Moves the selection from the currently selected item to the clicked one
                val selectExtension: Z1.a_2<CurrencyItem> = getSelectExtension(fastAdapter)
                // With nothing selected there is nothing to move, so the click is dropped and the
                // clicked item stays unselected.
                if (selectExtension.r().isEmpty()){ return }
                // If several items are selected, only the first is moved away.
                val currentlySelectedItem = selectExtension.r().first()
                val selectedItemPosition = fastAdapter.w(currentlySelectedItem)
                selectExtension.m(selectedItemPosition)
                // notifyItemChanged rebinds the old row before the clicked position is handed to
                // t.
                fastAdapter.notifyItemChanged(selectedItemPosition)
                selectExtension.t(position)
            }
        }

        // The fallback means callers never get null from this function.
        private fun getSelectExtension(fastAdapter: S1.b_2<CurrencyItem>): Z1.a_2<CurrencyItem> =
            fastAdapter.n(Z1.a_2::class.java) ?: Z1.a_2<CurrencyItem>()
    }

    class CurrencyViewHolder(itemView: View) : S1.b_2.e_2<CurrencyItem>(itemView) {
        private val binding = FrameBinding.bind(itemView)

        override fun d(item: CurrencyItem, payloads: List<Any>) {
            val currency = item.currency
            binding.currencyDepositButton.text = currency.toString()
        }

        override fun g(item: CurrencyItem) {
            binding.currencyDepositButton.text = ""
        }
    }
}
