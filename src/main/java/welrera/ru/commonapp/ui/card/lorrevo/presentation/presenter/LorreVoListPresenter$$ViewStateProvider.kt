/*
 * Gives Moxy a new LimitsViewState, a type from the app.fennoto.presentation package, on each
 * getViewState call for this presenter.
 */
package welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter

import app.fennoto.presentation.LimitsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LorreVoListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = LimitsViewState()
}
