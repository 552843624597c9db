/*
 * Compares payment documents by id to decide whether two rows are the same item; content
 * comparison always returns false, so every matched pair counts as changed.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import welrera.ru.baseRecyclerView.ListDiffCallback
import app.sytalio.PaymentDocument

class TransactionsDiffCallback(
    oldList: List<PaymentDocument>,
    newList: List<PaymentDocument>
) : ListDiffCallback<PaymentDocument>(oldList, newList) {

    override fun areItemsSameImpl(oldItem: PaymentDocument, newItem: PaymentDocument): Boolean =
        oldItem.id == newItem.id

    override fun areContentsSameImpl(oldItem: PaymentDocument, newItem: PaymentDocument): Boolean =
        false
}
