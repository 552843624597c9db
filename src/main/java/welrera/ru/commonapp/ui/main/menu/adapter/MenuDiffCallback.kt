/*
 * Treats two payment documents as the same row when their ids match, and as unchanged only when
 * the whole documents are equal.
 */
package welrera.ru.commonapp.ui.main.menu.adapter

import welrera.ru.baseRecyclerView.ListDiffCallback
import app.sytalio.PaymentDocument

class MenuDiffCallback(oldList: List<PaymentDocument>,
                       newList: List<PaymentDocument>
) : ListDiffCallback<PaymentDocument>(oldList, newList) {
    override fun areItemsSameImpl(oldItem: PaymentDocument, newItem: PaymentDocument) =
            oldItem.id == newItem.id

    override fun areContentsSameImpl(oldItem: PaymentDocument, newItem: PaymentDocument) =
            oldItem == newItem
}
