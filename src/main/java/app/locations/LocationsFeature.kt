/*
 * Contract for replenishment points. It offers a one-shot search around coordinates within a
 * radius, plus callback subscriptions for location and limit data that each return a Disposable
 * for the caller to release.
 */
package app.locations

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import replenishment.GetReplenishmentPointsResponse

interface LocationsFeature {
    fun reset()

    fun refresh()

    fun findNearbyPoints(latitude: Double, longitude: Double, radius: Int): Single<GetReplenishmentPointsResponse>

    fun subscribeToPoints(subscriber: (UserLocation) -> Unit): Disposable

    fun subscribeToLimits(subscriber: (ReplenishmentData) -> Unit): Disposable
}
