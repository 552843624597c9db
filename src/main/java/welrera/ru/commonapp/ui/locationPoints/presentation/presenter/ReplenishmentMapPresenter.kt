/*
 * Turns map search requests into nearby-point lookups and sends the results, errors and location
 * updates to the view. Requests pass through searchSubject and are debounced, so only the last
 * request in a burst calls findNearbyPoints. Each new lookup disposes of the previous one, so an
 * older response cannot overwrite newer results. The location stream is subscribed on first
 * attach.
 */
package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

import io.reactivex.disposables.Disposable
import app.location.view.TasksListView
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseMvpPresenter
import app.locations.LocationsFeature as LocationsFeatureContract
import app.locations.UserLocation
import replenishment.GetReplenishmentPointsResponse
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState

@InjectViewState
class ReplenishmentMapPresenter(
    private val locationsInteractor: LocationsFeatureContract
) : BaseMvpPresenter<TasksListView>() {

    /**
     * A PublishSubject does not replay, so requests made before onFirstViewAttach subscribes are
     * dropped.
     */
    private val searchSubject = PublishSubject.create<SearchData>()

    private var locationSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        subscribeToUserLocation()
        subscribeToSearchChanges()
    }

    private fun subscribeToSearchChanges() {
        // Example: requests at 0, 700 and 1000 ms produce a single lookup, at 2500 ms, with the
        // values from the 1000 ms request.
        addDestroyableAlt(
            searchSubject
                .debounce(1500, TimeUnit.MILLISECONDS)
                .applyObservableSchedulers()
                .subscribe { (lat, lon, radius) ->
                    loadLocationPoints(lat, lon, radius)
                }
        )
    }

    private fun subscribeToUserLocation() {
        // Disposing first keeps a repeated call from leaving two location subscriptions running.
        locationSubscription.disposeIfNotDisposed()
        locationSubscription = addDestroyableAlt(
            locationsInteractor.subscribeToPoints { location: UserLocation ->
                viewState.showCompanyInfo(location)
            }
        )
    }

    private fun loadLocationPoints(lat: Double, lon: Double, radius: Int) {
        // Disposing of the previous lookup means its result or error never reaches the view.
        loadSubscription.disposeIfNotDisposed()
        viewState.hideLoading()
        loadSubscription = addDestroyableAlt(
            locationsInteractor
                .findNearbyPoints(
                    latitude = lat,
                    longitude = lon,
                    radius = radius
                )
                .applySingleSchedulers()
                .subscribe(
                    ::onLoadLocationPointsSuccess,
                    ::onLoadLocationPointsFailed
                )
        )
    }

    private fun onLoadLocationPointsSuccess(response: GetReplenishmentPointsResponse) {
        viewState.showSearchResults(response.items, response.limitsList, response.limits)
    }

    /**
     * The error is handled inside the lookup's own subscription, so the search stream stays active
     * and later requests still run.
     */
    private fun onLoadLocationPointsFailed(error: Throwable) {
        viewState.showError(error)
    }

    //PUBLIC FUNCTIONS ---
    fun requestLocationPoints(lat: Double, lon: Double, radius: Int) {
        // Public entry point for searches; it only queues the request, and the debounce decides
        // when a lookup runs.
        searchSubject.onNext(SearchData(lat, lon, radius))
    }

    fun startLocationUpdates() {
        locationsInteractor.reset()
    }

    fun stopLocationUpdates() {
        locationsInteractor.refresh()
    }
}
