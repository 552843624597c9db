package app.api2

import app.dto.transaction.ConfirmationSmsCodeResponseDto
import app.dto.transaction.DraftIdTransaction
import app.dto.transaction.TokenTransaction
import io.reactivex.Single as A_2
import okhttp3.ResponseBody as H_2
import requests2.DraftRequest
import requests2.DraftTranslationRequest
import retrofit2.Response

interface PaymentApi {

    fun getWelveViaLimits(): A_2<List<String>>

    /**
     * The token may be null.
     */
    fun translateDraftIdd(
        token: String?,
        draftIddTranslationRequest: DraftTranslationRequest
    ): A_2<DraftIdTransaction>

    fun getTokenTransaction(pointId: String): A_2<TokenTransaction>

    fun confirmationSMSCode(
        smsCode: String,
        requestSmsId: String
    ): A_2<ConfirmationSmsCodeResponseDto>

    /**
     * Returns the raw retrofit Response so callers can check status and body themselves.
     */
    fun saveDraftTransaction(saveDraftTranslateRequest: DraftRequest): A_2<Response<H_2>>

    fun getServiceAvailability(): A_2<Boolean>

    fun getFeatureAvailability(): A_2<Boolean>
}
