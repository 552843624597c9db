/*
 * Commands the invoice presenter sends to its view: show a downloaded PDF, or start a download.
 * Under SkipStrategy, Moxy does not replay these commands to a view that attaches later.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction

import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface InvoicePreviewActionMvpView : MvpView {

    fun showPdf(pdfFile: File, fileName: String)

    fun startService(url: String?, fileName: String)
}
