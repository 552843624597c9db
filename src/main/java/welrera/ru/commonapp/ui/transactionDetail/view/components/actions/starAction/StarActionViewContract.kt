/*
 * Commands the star presenter sends to its view. SkipStrategy runs them only on an attached view
 * and keeps none.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface StarActionViewContract : MvpView {
    fun showFavoriteState(isFavorite: Boolean)
    fun onError(e: Throwable)
}
