/*
 * Declares the Moxy view contract a presenter drives: render a credit-line state, open one of
 * three navigation targets, or hide.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import credit.line.ui.CreditLineState
import credit.line.ui.CreditLineViewState
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AlvaLixView : MvpView {

    fun onViewModelChanged(alvaLixViewModel: CreditLineViewState)

    /**
     * SkipStrategy commands are not kept in the Moxy view state, so they are not replayed when a
     * view attaches again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openCreditLine()

    @StateStrategyType(SkipStrategy::class)
    fun openConnectCreditLine(widgetType: CreditLineState)

    @StateStrategyType(SkipStrategy::class)
    fun openWebView(serviceName: String?, productSystem: String?, productGroup: String?,
                    landingUrl: String?, creditOpensChat: Boolean)

    fun hide()
}
