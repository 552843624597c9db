/*
 * The commands the send-email presenter sends to its screen, each tagged with a Moxy state
 * strategy.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SendEmailView : MvpView {
    /**
     * One-execution commands are delivered once and are not replayed when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showValidation(validation: SendEmailValidation)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(throwable: Throwable? = null, message: String? = null)
    /**
     * Add-to-end-single keeps only the latest call of each of these methods and replays it to a
     * reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideProgress()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()
}
