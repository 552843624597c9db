/*
 * Declares the callbacks a PIN-change screen receives for the request and confirmation steps, each
 * as a progress, success or failure signal, plus a wrong-code flag. Every method uses
 * OneExecutionStateStrategy, so Moxy delivers each call once and does not replay it when the view
 * reattaches.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CardRequisitesStatusView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onWrongCode(wrongCode: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onChangePinRequestProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onChangePinRequestFailed(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onConfirmChangePinSuccess()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onChangePinRequestSuccess(to: String, operationId: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onConfirmChangePinProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onConfirmChangePinFailed(error: Throwable)
}
