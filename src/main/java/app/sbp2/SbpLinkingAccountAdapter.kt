/*
 * Implements SbpSubscriptionApi by forwarding each call unchanged to ISbpLinkingAccountApi. There
 * are two add variants with different request types, and both return SbpAddSubscriptionResponse.
 * Delete and bulk update give only completion or an error. List and info queries return a Single
 * with data.
 */
package app.sbp2

import app.bank.requests.SbpAddSubsAfterSuccessRequest
import app.bank.requests.SbpAddSubscriptionRequest
import app.bank.requests.SbpUpdateSubscriptionRequest
import app.evmeren.SbpSubscriptionApi
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.sbp.api.ISbpLinkingAccountApi
import payment.model.SbpAddSubscriptionResponse
import payment.model.SbpSubscriptionInfo
import payment.model.SbpSubscriptionsInfoResponse

/**
 * Обёртка над ISbpLinkingAccountApi.
 */
class SbpLinkingAccountAdapter(sbpLinkingAccountApi: ISbpLinkingAccountApi) : SbpSubscriptionApi {

    private val api: ISbpLinkingAccountApi = sbpLinkingAccountApi

    override fun addSubscription(sbpAddSubscriptionRequest: SbpAddSubscriptionRequest): Single<SbpAddSubscriptionResponse> {
        return api.addSubscription(sbpAddSubscriptionRequest)
    }

    /**
     * Takes SbpAddSubsAfterSuccessRequest rather than SbpAddSubscriptionRequest, though the
     * parameter name matches addSubscription's.
     */
    override fun addSubscriptionAfterSuccessPayment(sbpAddSubscriptionRequest: SbpAddSubsAfterSuccessRequest): Single<SbpAddSubscriptionResponse> {
        return api.addSubscriptionAfterSuccessPayment(sbpAddSubscriptionRequest)
    }

    /**
     * Deletes by subscription id and gives completion or an error.
     */
    override fun deleteSubscription(subscriptionId: String): Completable {
        return api.deleteSubscription(subscriptionId)
    }

    override fun getSubscriptionsList(): Single<List<SbpSubscriptionsInfoResponse>> {
        return api.getSubscriptionsList()
    }

    /**
     * Looks a subscription up by QR code id rather than by subscription id.
     */
    override fun subscriptionInfo(qrCodeId: String): Single<SbpSubscriptionInfo> {
        return api.subscriptionInfo(qrCodeId)
    }

    /**
     * One request may carry several subscriptions; only completion or an error comes back.
     */
    override fun updateSubscriptions(sbpUpdateSubscriptionRequest: SbpUpdateSubscriptionRequest): Completable {
        return api.updateSubscriptions(sbpUpdateSubscriptionRequest)
    }
}
