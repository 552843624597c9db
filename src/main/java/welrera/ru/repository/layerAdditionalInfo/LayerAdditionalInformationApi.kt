/*
 * Fetches the AdditionalInfoDto list for one layer, which is sent as a URL-encoded path segment,
 * and for one transaction, which is sent as the transactionId query parameter.
 */
package welrera.ru.repository.layerAdditionalInfo

import app.info.AdditionalInfoDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LayerAdditionalInformationApi {

    @GET("/api/additionalinfo/{layer}")
    fun getAdditionalInfo(
        @Path("layer") layer: String,
        @Query("transactionId") transactionId: String,
    ): Single<List<AdditionalInfoDto>>

}
