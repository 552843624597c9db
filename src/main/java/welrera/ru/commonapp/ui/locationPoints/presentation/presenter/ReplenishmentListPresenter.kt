/*
 * Forwards two interactor streams to the view once it is first attached. Location updates go to
 * showTaskDetails, and replenishment data goes to showTaskList. Both subscriptions are registered
 * through the base class's addDestroyableAlt and stored in fields.
 */
package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

import io.reactivex.disposables.Disposable
import app.location.view.TaskDetailView
import welrera.ru.baseComponent.BaseMvpPresenter
import app.locations.ReplenishmentData as LoadReplenishmentPointsEvent
import app.locations.LocationsFeature as LocationsFeatureContract
import app.locations.UserLocation
import moxy.InjectViewState

@InjectViewState
class ReplenishmentListPresenter(
    private val locationsInteractor: LocationsFeatureContract
) : BaseMvpPresenter<TaskDetailView>() {

    private var locationSubscription: Disposable? = null
    private var replenishmentPointsSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        locationSubscription = addDestroyableAlt(
            locationsInteractor.subscribeToPoints(::onLocationUpdate)
        )
        replenishmentPointsSubscription = addDestroyableAlt(
            locationsInteractor.subscribeToLimits(::onLoadReplenishmentPointsSuccess)
        )
    }

    /**
     * Passes the event's point list, limit list and limit data to the view in a single call.
     */
    private fun onLoadReplenishmentPointsSuccess(event: LoadReplenishmentPointsEvent) {
        viewState.showTaskList(
            event.replenishmentPointList,
            event.limitList,
            event.limitData
        )
    }

    private fun onLocationUpdate(location: UserLocation) {
        viewState.showTaskDetails(location)
    }
}
