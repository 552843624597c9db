/*
 * Supplies Moxy with the view state of ReplenishmentMapPresenter: each getViewState call returns a
 * new LocationPointsViewState, none shared.
 */
package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

import app.location.view.LocationPointsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReplenishmentMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = LocationPointsViewState()
}
