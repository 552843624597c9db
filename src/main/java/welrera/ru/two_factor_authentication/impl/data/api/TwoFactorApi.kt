/*
 * Declares the Retrofit endpoints for two-factor authentication: an attempt check by phone,
 * reading and writing the portal's auth settings, and fetching a setup secret, each returned as an
 * RxJava Single or Completable.
 */
package welrera.ru.two_factor_authentication.impl.data.api

import request.AuthSettingsRequest
import app.dalvenor.AttemptAuthResponse
import app.dalvenor.AuthSettingsResponse
import app.dalvenor.SecretResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TwoFactorApi {

    /**
     * Retrofit fills the phone value into the path segment.
     */
    @GET("api/v2/auth/checkattemptauth/{phone}")
    fun checkAttemptAuth(@Path("phone") phone: String): Single<AttemptAuthResponse>

    @GET("api/settings/auth")
    fun getPortalAuthSettings(): Single<AuthSettingsResponse>

    @POST("api/settings/auth")
    fun setPortalAuthSettings(@Body request: AuthSettingsRequest): Completable

    @GET("api/v2/auth/setupCode")
    fun getSecret(): Single<SecretResponse>
}
