/*
 * Declares the Retrofit endpoints for this service, each returning an RxJava Single or
 * Completable, for reading its state, connecting, disconnecting, hiding its banner and sharing it.
 * Connecting is split into requestConnectToSelteVia, which returns the terms, and
 * approveConnectSelteVia, which confirms them. Disconnecting likewise pairs autodisconnection with
 * confirmautodisconnection.
 */
package welrera.ru.repository.seltevia

import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms
import welrera.ru.repository.seltevia.belriTraDataModel.HideBelriTraBannerDto
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import app.seltevia.DisconnectReasonDto

interface IBelriTraApi {

    /**
     * Returns the cost, price and payment date, which can be shown before
     * approveConnectSelteVia is called.
     */
    @POST("/api/belritra/autoconnection/withoutsms")
    fun requestConnectToSelteVia(): Single<ConnectBelriTraTerms>

    @POST("/api/belritra/confirmautoconnection/withoutsms")
    fun approveConnectSelteVia(): Completable

    @POST("/api/belritra/hidebanner")
    fun hideBelriTraBanner(@Body hideBelriTraBannerDto: HideBelriTraBannerDto): Completable

    @POST("/api/belritra/index")
    fun loadSelteVia(): Single<BelriTraResponse>

    @POST("/api/belritra/autodisconnection")
    fun autodisconnection(): Completable

    /**
     * The SMS code travels in the MB-SMS-VALIDATION header, while the disconnect reason is sent as
     * the JSON body.
     */
    @POST("/api/belritra/confirmautodisconnection")
    fun confirmautodisconnection(
            @Header("MB-SMS-VALIDATION") smsCode: String,
            @Body reason: DisconnectReasonDto
    ): Completable

    @GET("/api/belritra/share/request")
    fun shareBelriTra(): Completable

}
