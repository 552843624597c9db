/*
 * View contract for the widget. showInfo uses AddToEndSingleStrategy, so only its latest call is
 * kept and replayed to a reattached view.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelteViaView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInfo(belriTraInfo: BelriTraInfoViewModel)

    fun hideWidget()
}
