/*
 * Paged transaction adapter that adds multi-selection. Every content row is a
 * SelectableTransactionViewHolder. Checkbox changes go to updateSelection, which records them in
 * selectedMap keyed by document id. After each change, notifySelectionChanged passes the list of
 * selected documents still present in items to onSelectedItemsChanged. onBindViewHolder restores
 * each row's check state from the map, and setAllSelected replaces the whole selection in one
 * step.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.account.PagerContext
import app.sytalio.PaymentDocument
import app.payments2.TransactionType
import app.sbp.view.PagerFilterFactory
import app.sbp.view.PagerRendererFactory
import app.transaction.mapping.RelativeDateFormatter
import app.transaction.mapping.TransactionDetailsMapper
import app.transaction.mapping.TransactionFlagsMapper
import app.transaction.mapping.TransactionSearchIndexer
import app.transaction.mapping.TransactionStatusLabelMapper
import app.ui.binding.CheckRowBinding
import welrera.ru.baseRecyclerView.BaseViewHolder

class TransactionsAdapter2(
    pagerContext: PagerContext,
    onLoadNextPage: (String) -> Unit,
    onClickListener: (PaymentDocument) -> Unit,
    private val onSelectedItemsChanged: (List<PaymentDocument>) -> Unit
) : TransactionsAdapter(pagerContext, onLoadNextPage, onClickListener) {

    /**
     * Holds only ids that have been touched. A missing id counts as unchecked. The key is nullable
     * because document ids are.
     */
    private val selectedMap = HashMap<String?, Boolean>()

    /**
     * Documents of these types cannot be selected, either by a row checkbox or by setAllSelected.
     */
    private val deniedTypes = listOf(
        TransactionType.CurrencyTransferIncome,
        TransactionType.CurrencyTransfer,
        TransactionType.EmployeePayroll,
        TransactionType.DividendsPayment,
        TransactionType.DividendsTax
    )

    private fun notifySelectionChanged() {
        // The result follows HashMap iteration order, not list order. Ids that are checked but no
        // longer in items are skipped because their index is -1.
        val selectedTransactions = selectedMap.asSequence()
            .filter { it.value }
            .map { indexOfId(it.key) }
            .filter { index -> index > -1 }
            .map { index -> items[index] }
            .toList()
        onSelectedItemsChanged(selectedTransactions)
    }

    /**
     * Linear scan that returns the first position whose id equals the given one, or -1 when there
     * is none. A null id matches the first item with a null id.
     */
    private fun indexOfId(id: String?): Int {
        var index = -1
        for (i in items.indices) {
            if (items[i].id == id) {
                index = i
                break
            }
        }
        return index
    }

    private fun updateSelection(id: String?, isChecked: Boolean) {
        // Acts only when the state actually changes. For example, an id missing from the map
        // counts as false, so unchecking it is a no-op. This guard also stops the loop in which
        // notifyItemChanged rebinds the row and setChecked fires the listener again with the same
        // value.
        if (selectedMap[id] ?: false != isChecked) {
            val index = indexOfId(id)

            //checking if item exists
            if (index > -1) {
                selectedMap[id] = isChecked
                notifySelectionChanged()
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<in PaymentDocument>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The check state is restored after the base bind because recycled holders keep the
        // checkbox state of the row they showed before.
        if (holder.itemViewType == 0) {
            if (holder is SelectableTransactionViewHolder) {
                val item = items[position]
                holder.setChecked(selectedMap[item.id] ?: false)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PaymentDocument> {
        // The mappers are passed positionally in the order the view holder's constructor lists
        // them: amount, date, purpose, status, syvinor, risky, then the child icon filter.
        val viewHolder = SelectableTransactionViewHolder(
            CheckRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            PagerRendererFactory.createPagerRenderer(pagerContext),
            RelativeDateFormatter(),
            TransactionSearchIndexer(),
            TransactionStatusLabelMapper(parent.context.resources),
            TransactionDetailsMapper(),
            TransactionFlagsMapper(),
            PagerFilterFactory.createPagerFilter(pagerContext),
            deniedTypes
        ) { id, isChecked -> updateSelection(id, isChecked) }

        return viewHolder
    }

    /**
     * Replaces the selection rather than merging with it. For example, with five items of which
     * two are EmployeePayroll, selecting all stores three entries. Deselecting all just empties
     * the map.
     */
    fun setAllSelected(isSelected: Boolean) {
        selectedMap.clear()
        if (isSelected) {
            items.forEach {
                if (!deniedTypes.contains(it.amountValue))
                    selectedMap[it.id] = true
            }
        }
        notifySelectionChanged()
        // Every row is rebound so that its checkbox picks up the new map state.
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * The inherited setters are overridden only to return this Builder type, so chained calls can
     * still reach setOnSelectedItemsChanged. If that setter is never called, the listener is a
     * no-op.
     */
    class Builder(pagerContext: PagerContext) : TransactionsAdapter.Builder(pagerContext) {
        private var selectedItemsListener: (List<PaymentDocument>) -> Unit = {}

        fun setOnSelectedItemsChanged(
            selectedItemsChanged: (List<PaymentDocument>) -> Unit
        ): Builder {
            selectedItemsListener = selectedItemsChanged
            return this
        }

        override fun setLoadNextPage(loadNextPage: (String) -> Unit): Builder {
            super.setLoadNextPage(loadNextPage)

            return this
        }

        override fun setClickListener(clickListener: (PaymentDocument) -> Unit): Builder {
            super.setClickListener(clickListener)

            return this
        }

        override fun build(): TransactionsAdapter2 {
            return TransactionsAdapter2(
                pagerContext,
                loadNextPage,
                clickListener,
                selectedItemsListener
            )
        }
    }
}
