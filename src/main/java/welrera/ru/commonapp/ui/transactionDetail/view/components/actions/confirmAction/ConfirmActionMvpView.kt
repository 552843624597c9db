/*
 * Declares the two outcomes that a confirmation presenter can report to its view: a success
 * message or an error.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With Moxy's SkipStrategy, a command is delivered only to views attached at that moment and is
 * not kept for views that attach later, so a success or error is never shown twice.
 */
@StateStrategyType(SkipStrategy::class)
interface ConfirmActionMvpView : MvpView {

    fun showSuccess(text: String)

    fun onError(t: Throwable)
}
