/*
 * Queries replenishment points around a coordinate by sending latitude, longitude and radius as
 * model-prefixed query parameters, together with a current-time string that the caller formats.
 */
package welrera.ru.repository.locations.serverApi

import replenishment.GetReplenishmentPointsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ILocationsApi {


    @GET("/api/replenishmentpoints")
    fun getReplenishmentPointList(
        @Query("model.latitude") latitude: Double,
        @Query("model.longitude") longitude: Double,
        @Query("model.radius") radius: Int,
        @Query("model.now") nowTimeString: String
    ): Single<GetReplenishmentPointsResponse>


}
