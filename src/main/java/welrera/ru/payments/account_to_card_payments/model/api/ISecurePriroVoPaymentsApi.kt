/*
 * Retrofit calls for the draft and payout steps that carry a caller-supplied Authorization value;
 * their paths have no leading slash, so they resolve under the base URL path, with api-version=1
 * fixed in the query.
 */
package welrera.ru.payments.account_to_card_payments.model.api

import app.dto.transaction.DraftIdTransaction
import io.reactivex.Single
import requests2.DraftTranslationRequest
import requests2.MakeTransactionRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ISecurePriroVoPaymentsApi {

    @POST("a2c/draft?api-version=1")
    fun getDraftIdTransaction(
        @Body draftIddTranslationRequest: DraftTranslationRequest,
        @Header("Authorization") token: String?
    ): Single<DraftIdTransaction>

    @POST("payout2card?api-version=1")
    fun makeTransaction(
        @Body makeTransactionRequest: MakeTransactionRequest,
        @Header("Authorization") token: String?
    ): Single<Any>
}
