/*
 * Declares Retrofit endpoints for promo offers and cashback. They list offers, connect cashback,
 * disconnect it and take profit, each of the last two with a matching confirm call, and activate a
 * bonus. cashbackDisconnectConfirm is the only call that posts a body. Every method returns a
 * Single of the decoded response.
 */
package welrera.ru.repository.offers.api

import io.reactivex.Single

import of.CashbackConfirmResponse
import of.CashbackDisconnectConfirmRequest
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto
import of.OffersDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OffersApi {

    @GET("/api/promoactions/list")
    fun loadOffersList(): Single<List<OffersDto>>

    @POST("/api/cashback/connect")
    fun cashbackConnect(): Single<CashbackConfirmResponse>

    @POST("/api/cashback/disconnect")
    fun cashbackDisconnect(): Single<CashbackDisconnectDto>

    @POST("/api/cashback/disconnect/confirm")
    fun cashbackDisconnectConfirm(@Body request: CashbackDisconnectConfirmRequest): Single<CashbackConfirmResponse>

    @POST("/api/cashback/takeprofit")
    fun cashbackTakeProfit(): Single<CashbackTakeProfitDto>

    @POST("/api/cashback/takeprofit/confirm")
    fun cashbackTakeProfitConfirm(): Single<CashbackConfirmResponse>

    @POST("/api/promoactions/mastercardbonus/activate")
    fun requestConnectingMasterCardBusinessBonus(): Single<String>
}
