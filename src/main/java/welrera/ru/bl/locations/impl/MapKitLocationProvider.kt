/*
 * Wraps the MapKit location manager and a locations repository behind LocationsFeature. It relays
 * device positions and nearby replenishment point results through two subjects that consumers
 * observe on the main thread. refresh and reset form a counted pair: each refresh increments
 * subscriberCount and, if fine location permission is granted, resumes updates. Each reset
 * decrements the count and stops updates once it reaches zero. findNearbyPoints returns each
 * response and also publishes it as a ReplenishmentData event.
 */
package welrera.ru.bl.locations.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.locations.LocationsFeature
import app.locations.ReplenishmentData
import app.locations.UserLocation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import locations.LocationsRepository
import replenishment.GetReplenishmentPointsResponse
import io.reactivex.android.schedulers.AndroidSchedulers

class MapKitLocationProvider(
    private val locationsRepository: LocationsRepository,
    private val context: Context,
) : LocationsFeature {

    init {
        // MapKit must be initialized before the locationManager property below calls getInstance;
        // init blocks and property initializers run in declaration order.
        MapKitFactory.initialize(context)
    }

    // Number of active consumers; location updates are suspended when it drops to zero.
    private var subscriberCount = 0

    private val locationManager = MapKitFactory.getInstance().createLocationManager()

    /**
     * Subscribers get only locations emitted after they subscribe; nothing is replayed.
     */
    private val locationSubject = PublishSubject.create<UserLocation>()

    private val eventSubject = PublishSubject.create<ReplenishmentData>()

    private val locationListener: LocationListener = object : LocationListener {

        // Keeps only latitude and longitude from each MapKit fix.
        override fun onLocationUpdated(locaton: Location) {
            publishLocation(
                UserLocation(
                    latitude = locaton.position.latitude,
                    longitude = locaton.position.longitude
                )
            )
        }

        override fun onLocationStatusUpdated(locationStatus: LocationStatus) {}
    }

    override fun reset() {
        // Clamps the count at zero: from 1 a reset goes to 0 and stops updates, and an extra reset
        // goes to -1, which is reset to 0.
        if (--subscriberCount <= 0) {
            subscriberCount = 0
            locationManager.run {
                unsubscribe(locationListener)
                suspend()
            }
        }
    }

    override fun findNearbyPoints(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Single<GetReplenishmentPointsResponse> {
        return locationsRepository.getNearbyLocations(latitude, longitude, radius)
            .doOnSuccess { r -> publishEvent(ReplenishmentData(r.items, r.limitsList, r.limits)) }
    }

    override fun refresh() {
        // Counts even when permission is missing, so each refresh still needs a matching reset.
        subscriberCount++
        with(context) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationManager.run {
                    resume()
                    // Positional arguments follow MapKit's order: desired accuracy, minimum time,
                    // minimum distance, background use flag, filtering mode, then the listener.
                    subscribeForLocationUpdates(
                        50.0,
                        1000,
                        1.0,
                        false,
                        FilteringMode.OFF,
                        locationListener
                    )
                }
            }
        }
    }

    override fun subscribeToPoints(onLocationUpdate: (UserLocation) -> Unit): Disposable {
        // Delivers on the main thread; the caller owns the returned Disposable and must dispose
        // it.
        return locationSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(onLocationUpdate)
    }

    override fun subscribeToLimits(onEvent: (ReplenishmentData) -> Unit): Disposable {
        return eventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent)
    }

    /**
     * Public, so code outside the listener can also push locations to subscribers.
     */
    fun publishLocation(location: UserLocation) {
        locationSubject.onNext(location)
    }

    /**
     * Feeds subscribers registered through subscribeToLimits.
     */
    fun publishEvent(event: ReplenishmentData) {
        eventSubject.onNext(event)
    }
}
