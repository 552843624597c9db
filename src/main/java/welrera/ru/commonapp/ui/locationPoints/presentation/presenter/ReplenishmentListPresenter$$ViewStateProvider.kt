/*
 * Supplies Moxy with the view state of ReplenishmentListPresenter: each getViewState call returns
 * a new ReplenishmentViewState, none shared.
 */
package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

import app.location.view.ReplenishmentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReplenishmentListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ReplenishmentViewState()
}
