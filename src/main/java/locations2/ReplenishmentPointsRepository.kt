/*
 * Queries replenishment points around a coordinate within a radius, passing the API the current
 * device time as a text timestamp alongside the position.
 */
package locations2

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import locations.LocationsRepository
import welrera.ru.repository.locations.serverApi.ILocationsApi
import replenishment.GetReplenishmentPointsResponse

class ReplenishmentPointsRepository(private val locationsApi: ILocationsApi) :
    LocationsRepository {
    override fun getNearbyLocations(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Single<GetReplenishmentPointsResponse> {
        // A fresh formatter per call, as SimpleDateFormat keeps mutable state; the device's
        // default time zone applies.
        val onlineTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return locationsApi.getReplenishmentPointList(
            latitude,
            longitude,
            radius,
            onlineTimeFormat.format(Date())
        )
    }
}
