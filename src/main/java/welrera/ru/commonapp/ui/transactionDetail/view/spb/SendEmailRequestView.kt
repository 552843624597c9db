package welrera.ru.commonapp.ui.transactionDetail.view.spb

import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.payment.WelleNixCodeCheckResponse

/**
 * AddToEndSingle keeps only the latest call of each command, so a re-attached view receives the
 * most recent state of each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SendEmailRequestView : MvpView {

    fun showEmailTitle(title: String)

    fun showEmailMessage(message: String)

    fun showEmailStatus(title: String, response: WelleNixCodeCheckResponse)

    fun showRecipientName(title: String)

    fun showEmailDate(date: Date, response: WelleNixCodeCheckResponse)

    fun setEmailInputEnabled(enabled: Boolean)

    fun showEmailLoading()

    /**
     * text is optional; null means no message is supplied.
     */
    fun showEmailRequestResult(success: Boolean, text: String? = null)
}
