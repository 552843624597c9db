/*
 * Lists the commands the presenter sends to CardActionFragment. Commands marked
 * OneExecutionStateStrategy run once on the attached view and are not replayed when a view
 * reattaches.
 */
package welrera.ru.commonapp.ui.card.cardactions

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CardActionView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCardLock(cardId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSignerSheet(phone: String, requestCode: String)
    fun closeSignerSheet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    fun finish()
}
