package welrera.ru.repository.transactions.api

import app.payment.CancelTransactionRequest
import app.payment.Clarification
import app.payment.CurrencyDraftSignResult
import app.payment.Invoice
import app.payment.NotifyRecipientInfo
import app.payment.ObdatorRequest
import app.payment.RequestSms
import app.payment.ShortTransactionInfoDto
import app.payment.SignMultipleTransactionsRequest
import app.payment.SignSingleTransactionRequest
import app.payment.SignTransactionResult
import app.payment.SmsRequest
import app.payment.TransactionExtraServiceDto
import app.payment.TransactionInfoDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Calls on a single transaction. A transaction is read by its uri, the server path the list items
 * carry (for example "/api/transactions/{id}" or "/api/mobile/transactions/{id}?bankcode=...").
 */
interface ITransactionApi {

    @GET
    fun getTransaction(@Url transactionUri: String): Single<TransactionInfoDto>

    @GET
    fun getShortTransaction(@Url transactionUri: String): Single<ShortTransactionInfoDto>

    @GET("/api/moneycollection/invoice/{transactionId}")
    fun getInvoice(@Path("transactionId") transactionId: String): Single<Invoice>

    @GET("/api/transactions/notifyRecipient/{transactionId}")
    fun getNotifyRecipientInfo(@Path("transactionId") transactionId: String): Single<NotifyRecipientInfo>

    @GET("/api/transactions/confirmrisky/{transactionId}")
    fun confirmTransaction(@Path("transactionId") transactionId: String): Completable

    @GET("/api/clarify/confirmrisky/{transactionId}")
    fun confirmRiskyTransaction(@Path("transactionId") transactionId: String): Completable

    @GET("/api/clarify/cancelrisky/{transactionId}")
    fun cancelRiskyTransaction(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/cancel")
    fun cancelTransaction(@Body request: CancelTransactionRequest): Completable

    @POST("/api/moneycollection/invoice/{transactionId}/cancel")
    fun cancelInvoice(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/{transactionId}/send")
    fun sendTransactionToBank(@Path("transactionId") transactionId: String): Completable

    @DELETE("/api/transactions/{transactionId}")
    fun deleteTransaction(@Path("transactionId") transactionId: String): Completable

    @GET("/api/transactions/{transactionId}/newclarification")
    fun newClarification(@Path("transactionId") transactionId: String): Single<Clarification>

    @POST("/api/clarify")
    fun clarifyTransaction(@Body request: ObdatorRequest): Single<List<Clarification>>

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

    @GET("/api/obbeno/{bankcode}/transactions/{transactionId}/extraservices")
    fun getTransactionExtraServices(
        @Path("bankcode") bankCode: String,
        @Path("transactionId") transactionId: String
    ): Single<List<TransactionExtraServiceDto>>

    @POST("/api/transactions/{transactionId}/sign")
    fun signTransaction(
        @Path("transactionId") transactionId: String,
        @Body body: SignSingleTransactionRequest
    ): Single<SignTransactionResult>

    @POST("/api/transactions/{transactionId}/sign/withoutsms")
    fun signWithoutSms(@Path("transactionId") transactionId: String): Completable

    @POST("/api/transactions/sign/entersmscode")
    fun sendSmsCodeForSignTransaction(
        @Header("RequestSmsId") smsId: String,
        @Header("MB-SMS-VALIDATION") smsKey: String
    ): Completable

    @POST("/api/transactions/sign")
    fun multipleSign(@Body request: SignMultipleTransactionsRequest): Single<SmsRequest>

    @POST("/api/transactions/{transactionId}/signcurrencytransfermail")
    fun signCurrencyDraftTransaction(@Path("transactionId") transactionId: String): Single<CurrencyDraftSignResult>

    @POST("/api/transactions/signcurrencytransfermail/entersmscode")
    fun sendSmsCodeForSignCurrencyDraftTransaction(
        @Header("RequestSmsId") smsId: String,
        @Header("MB-SMS-VALIDATION") smsKey: String
    ): Completable

    @POST("/api/payroll/{payrollId}/sign")
    fun requestSignPayrollTransaction(@Path("payrollId") payrollId: String): Single<RequestSms>

    @POST("/api/payroll/sign/entersmscode")
    fun signPayrollTransaction(
        @Header("MB-SMS-VALIDATION") code: String,
        @Header("RequestSmsId") requestId: String
    ): Completable
}
