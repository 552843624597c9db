/*
 * Binds a CreditLinePayment to a summary card, with the amount in the value view and the title and
 * description in the other two.
 */
package app.creditline3

import android.view.View
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import app.ui.binding.CardSummaryBinding
import welrera.ru.utils.MoneyFormatter

class CreditLinePaymentViewHolder(itemView: View) : FastAdapter.ViewHolder<CreditLinePaymentItem>(itemView) {

	/**
	 * The binding is created once per holder and its views are cached in fields, so bindView does
	 * no view lookups.
	 */
	private val binding = CardSummaryBinding.bind(itemView)
	private val amountTextView: TextView = binding.valueView
	private val titleTextView: TextView = binding.titleView
	private val descriptionTextView: TextView = binding.footerView


	override fun bindView(item: CreditLinePaymentItem, payloads: List<Any>) {
		val payment = item.creditLinePayment
		amountTextView.text = MoneyFormatter.formatWithCurrencySymbol(payment.amount, "RUR", true)
		titleTextView.text = payment.title
		descriptionTextView.text = payment.description
	}

	override fun unbindView(item: CreditLinePaymentItem) {
		// Clearing all three texts keeps a recycled holder from showing the previous payment until
		// its next bindView.
		amountTextView.text = ""
		titleTextView.text = ""
		descriptionTextView.text = ""
	}

}
