/*
 * Shows one payment document as a FastAdapter row in the details layout. bindView writes the bic,
 * signed amount, relative date, recipient INN and document number into five text views, and
 * unbindView blanks all five, so a recycled row keeps no old text.
 */
package ui.statements

import android.view.View
import android.widget.TextView
import app.sytalio.PaymentDocument
import app.resources.R
import app.transaction.mapping.RelativeDateFormatter
import app.ui.binding.DetailsBinding
import welrera.ru.utils.MoneyFormatter
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

class TransactionItem(val transaction: PaymentDocument) : AbstractItem<TransactionItem, TransactionItem.TransactionViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.details

    override fun getType(): Int = R.id.item_transaction

    override fun getViewHolder(view: View) = TransactionViewHolder(view)

    class TransactionViewHolder(view: View) : ViewHolder<TransactionItem>(view) {

        private val binding = DetailsBinding.bind(itemView)
        // Each view holder creates its own formatter once and reuses it for every item it binds.
        private val formatter = RelativeDateFormatter()
        private val descriptionTextView: TextView = binding.titleText
        private val paymentCountTextView: TextView = binding.textInfo
        private val dateTextView: TextView = binding.textDate
        private val obdatorTextView: TextView = binding.subtitleText
        private val documentNumberTextView: TextView = binding.typeText

        override fun bindView(item: TransactionItem, payloads: List<Any>) {
            val transaction = item.transaction
            descriptionTextView.text = transaction.bic
            // Amount and currency are read through safe calls, so a missing amountInfo passes
            // nulls to MoneyFormatter; the sign comes from the payment type.
            paymentCountTextView.text = MoneyFormatter.formatWithLabel(transaction.amountInfo?.doubleValue, transaction.amountInfo?.currency?.currencyCode, transaction.paymentTypeInfo.sign, true)
            dateTextView.text = formatter.formatItem(transaction)
            obdatorTextView.text = transaction.recipientInn
            // For example, a docNumber of 42 shows as "№42".
            documentNumberTextView.text = "№" + transaction.docNumber
        }

        override fun unbindView(item: TransactionItem) {
            descriptionTextView.text = ""
            paymentCountTextView.text = ""
            dateTextView.text = ""
            obdatorTextView.text = ""
            documentNumberTextView.text = ""
        }

    }
}
