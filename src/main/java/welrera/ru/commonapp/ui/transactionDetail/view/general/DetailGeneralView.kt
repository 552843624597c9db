/*
 * Moxy view for the urgent-payment hint, availability and commission; AddToEndSingleStrategy keeps
 * only the latest call per method for views that reattach.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailGeneralView: MvpView {
    fun setUrgentPaymentHint(purpose: String)

    fun setUrgentPaymentAvailable(visible: Boolean)

    fun setUrgentPaymentCommission(title: String)
}
