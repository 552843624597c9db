/*
 * Moxy view contract for a send-by-email screen: title, QR link copy and image, NDS and B2B
 * invoice display, loading, and the send result.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.payment.WelleNixCodeCheckResponse

/**
 * With AddToEndSingleStrategy, only the latest call of each command is kept in the view state and
 * replayed when the view attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SendEmailRequestView : MvpView {

    fun initEmailView(title: String)

    fun copyQrCodeLink(link: String)

    fun showNds(nds: String, data: WelleNixCodeCheckResponse)

    fun showQRImage(url: String)

    fun showInvoiceB2b(date: Date, response: WelleNixCodeCheckResponse)

    fun setLoading(flag: Boolean)

    fun hideNdsView()

    fun showEmailRequestResult(success: Boolean, text: String? = null)
}
