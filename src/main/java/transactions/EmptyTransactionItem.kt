package transactions

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import welrera.ru.commonapp.R

/**
 * The progress row shown at the end of a transaction list while the next page loads. It holds no
 * data, so binding does nothing.
 */
class EmptyTransactionItem : AbstractItem<EmptyTransactionItem, EmptyTransactionItem.Holder>() {

    override fun getViewHolder(v: View) = Holder(v)

    override fun getLayoutRes() = R.layout.item_empty_transaction

    override fun getType(): Int = R.id.empty_transaction_item

    class Holder(v: View) : FastAdapter.ViewHolder<EmptyTransactionItem>(v) {

        override fun bindView(item: EmptyTransactionItem, payloads: List<Any>) = Unit

        override fun unbindView(item: EmptyTransactionItem) = Unit
    }
}
