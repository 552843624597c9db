/*
 * View commands for the call-request screen; OneExecutionStateStrategy runs each command once,
 * without replay when the view reattaches.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface GetCallView:MvpView {
    fun dismissDialog()
    fun hideProgress()
    fun showError(message:String?)
    fun showValidation(validation: GetCallValidation)
}
