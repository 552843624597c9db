/*
 * Each annotation sets how a command is kept for views that attach later. showView and setLoading
 * keep only their latest call, which is replayed on attach, and showError runs once.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b

import welrera.ru.commonapp.ui.transactionDetail.view.spb.SpbTransactionViewDto
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface InvoiceB2bFinalStatusView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showView(transaction: SpbTransactionViewDto)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(show: Boolean)

    /**
     * This method has no strategy annotation, so the library's default strategy applies.
     */
    fun shareQrCode(imageBase64: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

}
