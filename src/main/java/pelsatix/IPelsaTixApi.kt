package pelsatix

import banner.model.SystemFailureBannerResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Системные баннеры.
 *
 * The paths are inferred: no caller in the tree names them. They follow the neighbouring APIs
 * (a GET under /api/<section> for the current item, a POST .../hide...banner/{id} as in
 * ICreditLineApi.hideCreditBanner and IBelriTraApi.hideBelriTraBanner).
 */
interface IPelsaTixApi {

    @GET("/api/systembanner")
    fun getAvailableBanner(): Single<SystemFailureBannerResponse>

    @POST("/api/systembanner/hidebanner/{bannerId}")
    fun hideBanner(
        @Path("bannerId")
        bannerId: String
    ): Completable
}
