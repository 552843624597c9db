package welrera.ru.commonapp.ui.sbp.invoiceB2b

import welrera.ru.commonapp.ui.transactionDetail.view.spb.SpbTransactionViewDto
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface InvoiceB2bFinalStatusView : MvpView {

    /**
     * Only the latest call is kept and replayed when a view attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTransaction(transaction: SpbTransactionViewDto)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)

    fun showQrImage(imageBase64: String)

}
