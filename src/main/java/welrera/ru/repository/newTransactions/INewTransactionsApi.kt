/*
 * Declares the Retrofit endpoints for transactions: reading, creating, editing, signing,
 * cancelling, notifying either party, risky-transaction clarifications, favorites and extra
 * services. Each method returns an RxJava Single that emits the decoded body, or a Completable
 * that only reports success or failure, and no request is sent until the caller subscribes.
 * Several signing flows take two calls: a sign request, then an entersmscode call that passes the
 * SMS request id and code as headers. createTransaction and editTransaction both post a
 * TransactionRequest and return a TransactionResponse.
 */
package welrera.ru.repository.newTransactions

import app.payment.CancelTransactionRequest
import app.payment.Clarification
import app.payment.ObdatorRequest
import app.payment.CurrencyDraftSignResult
import app.payment.FilterDTO
import app.payment.NewTransactionDto
import app.payment.NewTransactionsListDto
import app.payment.NotifyRecipientInfo
import app.payment.SignMultipleTransactionsRequest
import app.payment.SignSingleTransactionRequest
import app.payment.SignTransactionResult
import app.payment.SmsRequest
import app.payment.TransactionExtraServiceDto
import app.payment.TransactionInfoDto
import app.payment.TransactionRequest
import app.payment.TransactionResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface INewTransactionsApi {

    /**
     * transactionId goes into the path as a URL-encoded segment. Paths that start with a slash
     * resolve from the host root, so any path prefix in the base URL is dropped.
     */
    @GET("/api/transactions/notifyRecipient/{transactionId}")
    fun getNotifyRecipientInfo(@Path("transactionId") transactionId: String): Single<NotifyRecipientInfo>

    @GET("/api/transactions/confirmrisky/{transactionId}")
    fun confirmTransaction(@Path("transactionId") transactionId: String): Completable

    /**
     * The body is form-encoded. All three fields are non-null parameters, so every field is always
     * sent, and a channel that is not used still has to be given some string.
     */
    @FormUrlEncoded
    @POST("/api/transactions/notifyRecipient/{transactionId}")
    fun notifyRecipient(
        @Path("transactionId") transactionId: String,
        @Field("notify_email") email: String,
        @Field("notify_text") text: String,
        @Field("notify_phone") phone: String
    ): Completable

    @FormUrlEncoded
    @POST("/api/transactions/notifySender/{transactionId}")
    fun notifySender(
        @Path("transactionId") transactionId: String,
        @Field("notify_email") email: String,
        @Field("notify_text") text: String,
        @Field("notify_phone") phone: String
    ): Completable

    @GET("/api/clarify/confirmrisky/{transactionId}")
    fun confirmRiskyTransaction(@Path("transactionId") transactionId: String): Completable

    @GET("/api/clarify/cancelrisky/{transactionId}")
    fun cancelRiskyTransaction(@Path("transactionId") transactionId: String): Completable

    @POST("/api/clarify")
    fun clarifyTransaction(@Body clarifyRequest: ObdatorRequest): Single<List<Clarification>>

    /**
     * This creates a clarification from a GET keyed only by transactionId. clarifyTransaction
     * instead posts an ObdatorRequest and gets back a list.
     */
    @GET("/api/transactions/{transactionId}/newclarification")
    fun createClarification(@Path("transactionId") transactionId: String): Single<Clarification?>

    @POST("/api/payroll/{payrollId}/sign")
    fun requestSignPayrollTransaction(@Path("payrollId") transactionId: String): Single<SignTransactionResult>

    /**
     * The arguments come in the order code, then request id. That is the reverse of the two
     * sendSmsCode methods. Headers are matched by name, so swapped arguments send each value under
     * the wrong header.
     */
    @POST("/api/payroll/sign/entersmscode")
    fun signPayrollTransaction(
        @Header("MB-SMS-VALIDATION") code: String,
        @Header("RequestSmsId") requestId: String
    ): Completable

    @POST("/api/transactions/{transactionId}/sign")
    fun signTransaction(
        @Path("transactionId") transactionId: String,
        @Body body: SignSingleTransactionRequest
    ): Single<SignTransactionResult>

    @POST("/api/transactions/{transactionId}/signcurrencytransfermail")
    fun signCurrencyDraftTransaction(@Path("transactionId") transactionId: String): Single<CurrencyDraftSignResult>

    /**
     * The SMS request id and code travel as headers, not in a body. The same pair is used by
     * sendSmsCodeForSignTransaction.
     */
    @POST("/api/transactions/signcurrencytransfermail/entersmscode")
    fun sendSmsCodeForSignCurrencyDraftTransaction(
        @Header("RequestSmsId") smsId: String,
        @Header("MB-SMS-VALIDATION") smsKey: String
    ): Completable

    @POST("/api/transactions/{transactionId}/sign/withoutsms")
    fun signWithoutSms(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/sign/entersmscode")
    fun sendSmsCodeForSignTransaction(
        @Header("RequestSmsId") smsId: String,
        @Header("MB-SMS-VALIDATION") smsKey: String
    ): Completable

    /**
     * This signs several transactions with one request body and answers with an SmsRequest rather
     * than a SignTransactionResult.
     */
    @POST("/api/transactions/sign")
    fun multipleSign(@Body request: SignMultipleTransactionsRequest): Single<SmsRequest>

    @POST("/api/moneycollection/invoice/{transactionId}/cancel")
    fun cancelInvoiceTransaction(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/cancel")
    fun cancelTransaction(@Body transaction: CancelTransactionRequest): Completable

    @GET("/api/transactions/{transactionId}")
    fun getTransactionOld(@Path("transactionId") transactionId: String): Single<TransactionInfoDto>

    /**
     * The bankcode query value is fixed in the path template, so callers cannot change it.
     * getTransactionOld reads the same id from a different path into a TransactionInfoDto.
     */
    @GET("/api/mobile/transactions/{transactionId}?bankcode=Welrera")
    fun getTransaction(@Path("transactionId") transactionId: String): Single<NewTransactionDto>

    @GET("/api/mobile/transactions/{transactionId}/children")
    fun getChildrenTransactions(@Path("transactionId") transactionId: String): Single<List<NewTransactionDto>>

    @GET("/api/transactions/next/{next}")
    fun getNextTransactions(@Path("next") next: String): Single<NewTransactionsListDto>

    /**
     * Every call of this method sends the static header LOG_REQUEST with value 1, as
     * createTransaction does.
     */
    @Headers("LOG_REQUEST:1")
    @POST("/api/transactions/{transactionId}/edit/tosign")
    fun editTransaction(
        @Path("transactionId") transactionId: String,
        @Body transactionRequest: TransactionRequest
    ): Single<TransactionResponse>

    @Headers("LOG_REQUEST:1")
    @POST("/api/transactions/create/tosign")
    fun createTransaction(@Body transactionRequest: TransactionRequest): Single<TransactionResponse>

    @DELETE("/api/transactions/{transactionId}")
    fun deleteTransaction(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/{transactionId}/preparetoedit")
    fun prepareTransactionToEdit(@Path("transactionId") transactionId: String): Completable

    /**
     * The filter is sent as a POST body rather than as query parameters. getNextTransactions
     * continues a listing by putting its next value in the path.
     */
    @POST("/api/transactions")
    fun getFilteredTransactions(@Body filter: FilterDTO): Single<NewTransactionsListDto>

    @POST("/api/transactions/{transactionId}/send")
    fun sendTransactionToBank(@Path("transactionId") transactionId: String): Completable

    /**
     * This path and the three after it have no leading slash, so they resolve relative to the base
     * URL's path rather than from the host root.
     */
    @FormUrlEncoded
    @POST("api/transactions/{transactionId}/addtofavorites")
    fun addTransactionToFavorites(
        @Path("transactionId") transactionId: String,
        @Field("Name") name: String
    ): Completable

    @POST("api/transactions/{transactionId}/removefromfavorites")
    fun removeTransactionFromFavorites(@Path("transactionId") transactionId: String): Completable

    /**
     * Each map entry becomes one query parameter, and an empty map sends none.
     */
    @GET("api/transactions/favorites")
    fun getFavorites(@QueryMap params: Map<String, String>): Single<NewTransactionsListDto>

    @GET("api/transactions/favorites/next/{nextId}")
    fun getNextFavoriteTransactions(@Path("nextId") nextId: String): Single<NewTransactionsListDto>

    @GET("/api/obbeno/{bankcode}/transactions/{transactionId}/extraservices")
    fun getTransactionExtraServices(
        @Path("bankcode") bankCode: String,
        @Path("transactionId") transactionId: String
    ): Single<List<TransactionExtraServiceDto>>
}
