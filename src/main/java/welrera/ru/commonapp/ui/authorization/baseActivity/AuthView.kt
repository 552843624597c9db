/*
 * Commands that AuthBasePresenter sends to the auth fragment. OneExecutionStateStrategy runs each
 * command once and does not replay it when the view reattaches.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity

import app.dispatch.IntentCallback
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AuthView : MvpView, IntentCallback {
    fun hideProgress()
    fun navigateAfterPermission()
    fun showRootDialog()
    fun requestNotificationPermission(onResult: () -> Unit)
    fun onPhoneEntryRequested()
}
