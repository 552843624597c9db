package ui.statements

import android.view.View
import android.widget.TextView
import app.sytalio.PaymentDocument
import app.resources.R
import app.transaction.mapping.RelativeDateFormatter
import app.ui.binding.DetailsBinding
import welrera.ru.utils.MoneyFormatter

class TransactionItem(val transaction: PaymentDocument) : X1.a_2<TransactionItem, TransactionItem.TransactionViewHolder>() {

    override fun f(): Int = R.layout.details

    override fun getType(): Int = R.id.item_transaction

    override fun n(view: View) = TransactionViewHolder(view)

    class TransactionViewHolder(view: View) : S1.b_2.e_2<TransactionItem>(view) {

        private val binding = DetailsBinding.bind(itemView)
        // One formatter per holder, reused for every bind.
        private val formatter = RelativeDateFormatter()
        private val descriptionTextView: TextView = binding.descriptionTextView
        private val paymentCountTextView: TextView = binding.paymentCountTextView
        private val dateTextView: TextView = binding.dateTextView
        private val obdatorTextView: TextView = binding.obdatorTextView
        private val documentNumberTextView: TextView = binding.documentNumberTextView

        // Payloads are ignored, so every call sets all five fields in full.
        override fun d(item: TransactionItem, payloads: List<Any>) {
            val transaction = item.transaction
            descriptionTextView.text = transaction.bic
            paymentCountTextView.text = MoneyFormatter.formatWithLabel(transaction.amountInfo.amount, transaction.amountInfo.currency.currencyCode, transaction.paymentTypeInfo.label, true)
            dateTextView.text = formatter.formatDate(transaction)
            obdatorTextView.text = transaction.recipientInn
            documentNumberTextView.text = "№" + transaction.docNumber
        }

        // Clears every field that d sets, so no text from an earlier transaction stays on the
        // reused view.
        override fun g(item: TransactionItem) {
            descriptionTextView.text = ""
            paymentCountTextView.text = ""
            dateTextView.text = ""
            obdatorTextView.text = ""
            documentNumberTextView.text = ""
        }

    }
}
