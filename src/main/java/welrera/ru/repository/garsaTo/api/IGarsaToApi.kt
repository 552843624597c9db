/*
 * Declares Retrofit endpoints that check one feature code, list the available feature codes and
 * fetch login-by-mobile feature data. The paths have no leading slash, so they resolve against the
 * full base URL.
 */
package welrera.ru.repository.garsaTo.api

import app.features.loginbymobile.LoginByMobileFeatureDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface IGarsaToApi {

    @GET("api/account/feature/{code}/available")
    fun getFeatureAvailable(
        @Path("code") featureCode: String
    ): Single<Boolean>

    @GET("api/account/features/available")
    fun getAvailableFeatures(): Single<Array<String>>

    @GET("api/account/features/featureloginbymobiletoken")
    fun getLoginByMobileFeature(): Single<LoginByMobileFeatureDto>
}
