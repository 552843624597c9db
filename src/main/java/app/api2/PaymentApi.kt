/*
 * Declares the payment backend calls as RxJava Single sources, each emitting one result or an
 * error. Drafts can be translated, with an optional token, or saved. The save call returns the raw
 * HTTP Response, so callers read its status and body themselves; the other calls return parsed
 * models or flags.
 */
package app.api2

import app.dto.transaction.ConfirmationSmsCodeResponseDto
import app.dto.transaction.DraftIdTransaction
import app.dto.transaction.TokenTransaction
import io.reactivex.Single
import okhttp3.ResponseBody
import requests2.DraftRequest
import requests2.DraftTranslationRequest
import retrofit2.Response

interface PaymentApi {

    fun getWelveViaLimits(): Single<List<String>>

    fun translateDraftIdd(
        token: String?,
        draftIddTranslationRequest: DraftTranslationRequest
    ): Single<DraftIdTransaction>

    fun getTokenTransaction(pointId: String): Single<TokenTransaction>

    fun confirmationSMSCode(
        smsCode: String,
        requestSmsId: String
    ): Single<ConfirmationSmsCodeResponseDto>

    fun saveDraftTransaction(saveDraftTranslateRequest: DraftRequest): Single<Response<ResponseBody>>

    fun getServiceAvailability(): Single<Boolean>

    fun getFeatureAvailability(): Single<Boolean>
}
