/*
 * Binds one payment document to an icon card row. The icon comes from the injected resolver, the
 * title is the formatted amount with the payment type's sign, and the subtitle is the description.
 * Tapping the row runs the holder's callback, with clicks debounced.
 */
package welrera.ru.commonapp.ui.main.menu.adapter

import android.view.View
import app.ui.binding.RelativeIconCardBinding
import welrera.ru.baseRecyclerView.BaseViewHolder
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.utils.MoneyFormatter
import app.sytalio.PaymentDocument
import app.paymenticon.ObdatorIconResolver

class MenuItemViewHolder(
        itemView: View,
        private val obdatorIconProvider: ObdatorIconResolver
) : BaseViewHolder<PaymentDocument>(itemView) {

    private val binding = RelativeIconCardBinding.bind(itemView)

    override fun bind(element: PaymentDocument) {
        with(binding) {
            // A null payment type, recipient INN or account is passed to the icon resolver as an
            // empty string.
            iconView.setImageResource(
                    obdatorIconProvider.getPaymentIcon(
                            paymentType = element.amountValue?.value ?: "",
                            obdatorInn = element.recipientInn ?: "",
                            obdatorBankAccountNumber = element.recipientAccount ?: ""
                    )
            )
            // The amount and the sign from the payment type info are combined into one labelled
            // money string.
            titleView.text = MoneyFormatter.formatMoneyWithLabel(element.amountInfo, element.paymentTypeInfo.sign)
            subtitleView.text = element.description
            // A listener is attached on each bind, so a recycled row gets it again for the new
            // element.
            itemView.setDebouncedClickListener { callback() }
        }
    }
}
