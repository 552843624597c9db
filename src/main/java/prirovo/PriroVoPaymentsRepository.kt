/*
 * Implements PaymentApi over two payment APIs: draft id translation goes through the secure API
 * and every other call through the plain one. Most methods forward results unchanged. The feature
 * flag is narrowed to Boolean, and the limits DTO is reduced to its list.
 */
package prirovo

import app.api2.PaymentApi
import io.reactivex.Single
import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi
import okhttp3.ResponseBody
import requests2.DraftRequest
import requests2.DraftTranslationRequest
import retrofit2.Response
import limits.A2ccLimitsDto
import app.dto.transaction.ConfirmationSmsCodeResponseDto
import app.dto.transaction.DraftIdTransaction
import app.dto.transaction.TokenTransaction

class PriroVoPaymentsRepository(
    private val paymentsApi: IPriroVoPaymentsApi,
    private val securePaymentsApi: ISecurePriroVoPaymentsApi
) : PaymentApi {

    /**
     * The argument order changes here: the secure API takes the request first and the nullable
     * token second.
     */
    override fun translateDraftIdd(
        token: String?,
        draftIddTranslationRequest: DraftTranslationRequest
    ): Single<DraftIdTransaction> =
        securePaymentsApi.getDraftIdTransaction(draftIddTranslationRequest, token)

    override fun confirmationSMSCode(
        smsCode: String,
        requestSmsId: String
    ): Single<ConfirmationSmsCodeResponseDto> =
        paymentsApi.confirmationSMSCode(smsCode, requestSmsId)

    override fun getFeatureAvailability(): Single<Boolean> =
        // RxJava emits no nulls, so the nullable element type only needs narrowing.
        paymentsApi.getFeatureAvailability().map { it == true }

    /**
     * Everything in A2ccLimitsDto except its limits list is dropped.
     */
    override fun getWelveViaLimits(): Single<List<String>> =
        paymentsApi.getWelveViaLimits().map { it: A2ccLimitsDto -> it.limits }

    override fun getServiceAvailability(): Single<Boolean> =
        paymentsApi.getServiceAvailability()

    override fun getTokenTransaction(pointId: String): Single<TokenTransaction> =
        paymentsApi.getTokenTransaction(pointId)

    /**
     * Returns the raw Retrofit Response, so its HTTP status and body are left for the caller to
     * read.
     */
    override fun saveDraftTransaction(saveDraftTranslateRequest: DraftRequest): Single<Response<ResponseBody>> =
        paymentsApi.saveDraftTransaction(saveDraftTranslateRequest)
}
