package welrera.ru.commonapp.ui.main.menu.adapter

import android.view.View
import app.ui.binding.RelativeIconCardBinding
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.utils.formatMoneyWithLabel
import app.sytalio.PaymentDocument
import app.paymenticon.ObdatorIconResolver

/**
 * Binds one PaymentDocument to a card showing the counterparty icon, the amount with its
 * payment-type label, and the description.
 */
class MenuItemViewHolder(
        itemView: View,
        private val obdatorIconProvider: ObdatorIconResolver
) : BaseViewHolder<PaymentDocument>(itemView) {

    private val binding = RelativeIconCardBinding.bind(itemView)

    override fun bind(element: PaymentDocument) {
        with(binding) {
            // A null recipient name or currency is passed to the icon resolver as an empty string.
            obdatorImg.setImageResource(
                    obdatorIconProvider.getPaymentIcon(
                            currency = element.amountValue.currencyCode(),
                            obdatorName = element.recipientName ?: "",
                            invoiceIconUrl = element.currency ?: ""
                    )
            )
            titleTransaction.text = formatMoneyWithLabel(element.amountInfo, element.paymentTypeInfo.label())
            descriptionTransaction.text = element.description
            itemView.setDebouncedClickListener { onItemClick() }
        }
    }
}
