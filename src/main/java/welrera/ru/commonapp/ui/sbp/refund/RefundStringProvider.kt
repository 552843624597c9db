/*
 * Supplies the refund screen's user-visible texts, so the presenter needs no Android Context.
 */
package welrera.ru.commonapp.ui.sbp.refund

interface RefundStringProvider {
    fun getPartialSumHint(sum: Double): String
    fun getInsufficientFundsMessage(): String
    fun getExceededPaymentMessage(): String
}
