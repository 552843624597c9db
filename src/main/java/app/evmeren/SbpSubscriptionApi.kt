/*
 * RxJava contract for Sbp subscriptions: listing them, adding one, reading one by qrCodeId,
 * deleting one by subscriptionId and updating them. Adding comes in two forms, a plain request and
 * one that takes SbpAddSubsAfterSuccessRequest, and both emit an SbpAddSubscriptionResponse.
 */
package app.evmeren

import app.bank.requests.SbpAddSubscriptionRequest
import app.bank.requests.SbpAddSubsAfterSuccessRequest
import app.bank.requests.SbpUpdateSubscriptionRequest
import io.reactivex.Completable
import io.reactivex.Single
import payment.model.SbpAddSubscriptionResponse
import payment.model.SbpSubscriptionInfo
import payment.model.SbpSubscriptionsInfoResponse

interface SbpSubscriptionApi {

    fun getSubscriptionsList(): Single<List<SbpSubscriptionsInfoResponse>>

    fun addSubscription(sbpAddSubscriptionRequest: SbpAddSubscriptionRequest): Single<SbpAddSubscriptionResponse>

    fun addSubscriptionAfterSuccessPayment(sbpAddSubscriptionRequest: SbpAddSubsAfterSuccessRequest): Single<SbpAddSubscriptionResponse>

    fun subscriptionInfo(qrCodeId: String): Single<SbpSubscriptionInfo>

    /**
     * Returns a Completable, so callers see only success or an error.
     */
    fun deleteSubscription(subscriptionId: String): Completable

    fun updateSubscriptions(sbpUpdateSubscriptionRequest: SbpUpdateSubscriptionRequest): Completable
}
