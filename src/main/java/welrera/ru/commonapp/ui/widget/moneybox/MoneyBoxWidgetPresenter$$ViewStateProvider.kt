/*
 * Supplies MoneyBoxWidgetPresenter's view state. Every call returns a fresh MoneyBoxViewState.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MoneyBoxWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MoneyBoxViewState()
}
