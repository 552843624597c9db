/*
 * Moxy view commands for the recognition screen; by default each runs once and is not replayed
 * when the view reattaches.
 */
package welrera.ru.payments.common_payments.delegates.paymentRecognition

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface PaymentRecognitionView {

    fun showLoading()
    fun showError()
    fun showForm()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonEnabled(enabled: Boolean)

    /**
     * Kept in view state like setButtonEnabled, so the latest dialog call, blocking unless told
     * otherwise, is replayed after the view is recreated.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBlockingErrorDialog (blocking: Boolean = true)

    fun closeScreen()
    fun showSuccess()
}
