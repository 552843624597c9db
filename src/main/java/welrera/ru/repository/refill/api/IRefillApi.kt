/*
 * Retrofit calls for money-collection refills. Self refills, both one-off and recurrent, and
 * external refills post an order and get back refill info. An external transaction can be looked
 * up by id, an external order resent with contact data, and purpose presets listed for external
 * payments.
 */
package welrera.ru.repository.refill.api

import io.reactivex.Completable
import io.reactivex.Single
import payment.refill.ExternalRefillOrder
import payment.refill.ExternalRefillTransactionInfo
import payment.refill.RefillAccountContact
import payment.refill.RefillInfo
import payment.refill.RefillOrder
import payment.refill.RefillPaymentPurposePreset
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface IRefillApi {

    @POST("/api/moneycollection/b2pregself")
    fun getSelfRefillInfo(
        @Body order: RefillOrder
    ) : Single<RefillInfo>

    /**
     * Takes the same RefillOrder body and returns the same RefillInfo as getSelfRefillInfo; only
     * the endpoint differs.
     */
    @POST("/api/moneycollection/b2precurrentself")
    fun recurrentSelfRefill(
        @Body order: RefillOrder
    ) : Single<RefillInfo>

    @POST("/api/moneycollection/b2pregext")
    fun getExternalRefillInfo(
        @Body order: ExternalRefillOrder
    ) : Single<RefillInfo>

    @GET("/api/moneycollection/b2ppayment/{transactionId}")
    fun getExternalRefillTransaction(
        @Path("transactionId") transactionId: String
    ) : Single<ExternalRefillTransactionInfo>

    /**
     * A PATCH on the payment addressed by id. As a Completable it reports only success or failure,
     * with no response body.
     */
    @PATCH("/api/moneycollection/{paymentId}")
    fun resendExternalRefillOrder(
        @Path("paymentId") paymentId: String,
        @Body order: RefillAccountContact
    ) : Completable

    @GET("/api/moneycollection/b2pextpayment/paymentpurposepresets")
    fun getExternalPaymentPurposePresets() : Single<List<RefillPaymentPurposePreset>>
}
