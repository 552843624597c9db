/*
 * Contract for fetching replenishment points around a coordinate within a radius, delivered as one
 * RxJava result.
 */
package locations

import io.reactivex.Single
import replenishment.GetReplenishmentPointsResponse

interface LocationsRepository {
    fun getNearbyLocations(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Single<GetReplenishmentPointsResponse>
}
