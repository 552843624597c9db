/*
 * Turns the refund screen's texts into Android string resources through the given Context.
 */
package welrera.ru.commonapp.ui.sbp.refund

import android.content.Context
import welrera.ru.utils.formatAmountWithCurrency
import resources.R

class ContextRefundStringProvider(
    private val context: Context
) : RefundStringProvider {
    /**
     * Formats the sum with the currency code "RUR" and puts it into the partial-sum hint; the
     * presenter passes the sum as a Double converted from BigDecimal.
     */
    override fun getPartialSumHint(sum: Double): String {
        return context.getString(
            R.string.sbp_refund_partial_sum_hint,
            sum.formatAmountWithCurrency("RUR")
        )
    }

    override fun getInsufficientFundsMessage(): String {
        return context.getString(R.string.sbp_refund_insufficient_funds)
    }

    override fun getExceededPaymentMessage(): String {
        return context.getString(R.string.sbp_refund_exceeded_payment)
    }
}
