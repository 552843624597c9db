/*
 * Commands the presenter sends to the widget screen; each uses OneExecutionStateStrategy, so Moxy
 * runs it once and does not replay it to a reattached view.
 */
package welrera.ru.commonapp.ui.widget.layout

import welrera.ru.commonapp.ui.widget.WidgetBuilder
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WidgetLayoutView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWidgets(widgets: List<WidgetBuilder>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoader()
}
