/*
 * Dialog commands for the checking screen. All three are one-time, so none is replayed on
 * reattach.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CreditCheckingView : MvpView {

    fun dismiss()

    fun showLoading()

    fun showError()
}
