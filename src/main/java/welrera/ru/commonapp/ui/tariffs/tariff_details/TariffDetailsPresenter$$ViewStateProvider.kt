/*
 * Gives Moxy a new ShowDataViewState to use as TariffDetailsPresenter's viewState.
 */
package welrera.ru.commonapp.ui.tariffs.tariff_details

import app.icon.ShowDataViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TariffDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ShowDataViewState()
    }
}
