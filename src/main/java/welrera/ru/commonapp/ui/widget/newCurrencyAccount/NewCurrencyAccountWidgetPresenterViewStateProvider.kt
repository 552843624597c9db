/*
 * Supplies a new NewCurrencyAccountViewState on each call as the view state Moxy uses for
 * NewCurrencyAccountWidgetPresenter.
 */
package welrera.ru.commonapp.ui.widget.newCurrencyAccount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import widget.newcurrency.NewCurrencyAccountViewState

class `NewCurrencyAccountWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NewCurrencyAccountViewState()
}
