/*
 * Shows a label and value pair of credit-related amounts, and hides itself when the model has no
 * credit amount.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.transactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.PairTextItemBinding
import welrera.ru.commonapp.ui.transactionDetail.view.general.DetailAmountViewModel
import welrera.ru.design.extensions.hide

/**
 * Дополнительный блок сумм для транзакций, связанных с кредитом.
 */
internal class TransactionCreditAmountView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * this.context is used because the constructor's context parameter is nullable. The inflated
     * layout is attached to this view.
     */
    private val binding = PairTextItemBinding.inflate(LayoutInflater.from(this.context), this, true)

    fun bind(detailAmount: DetailAmountViewModel) {
        if (!detailAmount.hasCreditAmount) {
            hide()
            return
        }
        // The value slot gets ownAmountText and the label slot gets creditAmountText.
        binding.valueText.text = detailAmount.ownAmountText
        binding.labelText.text = detailAmount.creditAmountText
    }
}
