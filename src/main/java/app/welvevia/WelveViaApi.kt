/*
 * Contract for the WelveVia transfer flow, in which every call returns an RxJava Single that emits
 * one result or an error. It loads categories and the layer items for a TransferType, creates a
 * transfer, confirms an SMS code, and fetches limits as strings. Saving a draft returns the raw
 * Retrofit Response, so callers must read its status and body themselves.
 */
package app.welvevia

import app.account.ShortBankAccount
import app.dto.transaction.ConfirmationSmsCodeResponseDto
import app.dto.transaction.DraftIdTransaction
import app.info.AdditionalInfoDto
import requests2.DraftRequest
import app.transfer.TransferType
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface WelveViaApi {

    fun getCategories(): Single<List<ShortBankAccount>>

    fun getLayerItems(layer: TransferType): Single<List<AdditionalInfoDto>>

    fun createTransfer(pointId: String,
                       pan: String,
                       amount: Double,
                       bankAccountNumber: String,
                       description: String?,
                       oid: String): Single<DraftIdTransaction>

    fun confirmationSMSCode(smsCode: String,
                            requestSmsId: String): Single<ConfirmationSmsCodeResponseDto>

    fun getWelveViaLimits(): Single<List<String>>

    fun saveDraftTransaction(saveDraftTranslateRequest: DraftRequest): Single<Response<ResponseBody>>
}
