/*
 * Gives Moxy a new TariffsViewState on every call, used as ChangeTariffPresenter's view state.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter

import tariffs.view.TariffsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangeTariffPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TariffsViewState()
}
