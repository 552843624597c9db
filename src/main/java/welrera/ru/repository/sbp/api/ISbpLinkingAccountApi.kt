/*
 * Retrofit calls for subscriptions under api/sbp/c2b/subscriptions. A subscription can be added
 * directly or after a successful payment through the checkid endpoint. Subscriptions can also be
 * deleted by id, looked up by QR code id, listed, and updated through a PUT on the collection.
 */
package welrera.ru.repository.sbp.api

import app.bank.requests.SbpAddSubsAfterSuccessRequest
import app.bank.requests.SbpAddSubscriptionRequest
import app.bank.requests.SbpUpdateSubscriptionRequest
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.SbpAddSubscriptionResponse
import payment.model.SbpSubscriptionInfo
import payment.model.SbpSubscriptionsInfoResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ISbpLinkingAccountApi {

    /**
     * Returns the same response type as addSubscription; only the endpoint and the request body
     * differ.
     */
    @POST("api/sbp/c2b/subscriptions/checkid")
    fun addSubscriptionAfterSuccessPayment(
        @Body sbpAddSubscriptionRequest: SbpAddSubsAfterSuccessRequest
    ) : Single<SbpAddSubscriptionResponse>

    @POST("api/sbp/c2b/subscriptions")
    fun addSubscription(
        @Body sbpAddSubscriptionRequest: SbpAddSubscriptionRequest
    ) : Single<SbpAddSubscriptionResponse>

    @DELETE("api/sbp/c2b/subscriptions/{subscriptionId}")
    fun deleteSubscription(
        @Path("subscriptionId") subscriptionId: String,
    ) : Completable


    /**
     * Looks a subscription up by QR code id, not by subscription id, which deleteSubscription
     * uses.
     */
    @GET("api/sbp/c2b/subscriptions/info/{qrCodeId}")
    fun subscriptionInfo(
        @Path("qrCodeId") qrCodeId: String
    ) : Single<SbpSubscriptionInfo>

    @GET("api/sbp/c2b/subscriptions")
    fun getSubscriptionsList() : Single<List<SbpSubscriptionsInfoResponse>>

    /**
     * The PUT carries no id in the path, so which subscriptions change is carried only in the
     * body.
     */
    @PUT("api/sbp/c2b/subscriptions")
    fun updateSubscriptions(
        @Body sbpUpdateSubscriptionRequest: SbpUpdateSubscriptionRequest,
    ) : Completable

}
