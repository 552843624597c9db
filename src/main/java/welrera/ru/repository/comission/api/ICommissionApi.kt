/*
 * Declares Retrofit endpoints that ask the server for commission figures as RxJava Singles: for a
 * payment, money collection, card payout, a transfer by amount and account, and single or batched
 * transactions. Paths with a leading slash resolve from the host root, while those without one
 * resolve against the full base URL.
 */
package welrera.ru.repository.comission.api

import app.commission2.CalculateCommissionRequest
import app.commission2.CalculateCommissionResponseDto
import app.commission2.CommissionInfoB2PayDto
import app.commission2.PaymentRequestDto
import app.commission2.RequestIdContainer
import app.commission2.TransactionCommissionRequestDto
import app.commission2.TransactionCommissionResponseDto
import app.commission2.CalculateCommissionMultiCometRequest as TransactionInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ICommissionApi {

    /**
     * Retrofit turns the DTO into one model query value with its string conversion, which is
     * toString unless a converter is registered.
     */
    @GET("api/transactions/calccomission")
    fun calculateCommissionForTransaction(
        @Query("model")
        request: PaymentRequestDto
    ): Single<Double>

    /**
     * Each query name carries a model. prefix, so the server receives three flat parameters and no
     * body.
     */
    @GET("/api/moneycollection/b2pinfo")
    fun getCommissionB2PayInfo(
        @Query("model.collectionType")
        collectionType: String,
        @Query("model.amount")
        amount: Double,
        @Query("model.bankAccountId")
        bankAccountId: String
    ): Single<CommissionInfoB2PayDto>

    @POST("/api/payout2card/commission")
    fun calculateCommissionForA2c(
        @Body
        request: CalculateCommissionRequest
    ): Single<CalculateCommissionResponseDto>

    @GET("api/v2/sbp/b2c/transfer/calcCommission")
    fun calculateCommissionForB2c(
        @Query("amount")
        amount: Double,
        @Query("bankAccountId")
        bankAccountId: String
    ): Single<CalculateCommissionResponseDto>

    /**
     * Sends the whole list in one body and gets back a request id container instead of commission
     * amounts.
     */
    @POST("/api/transactions/calccomissionmulticomet")
    fun calculateCommissionMultiComet(
        @Body
        request: List<TransactionInfo>
    ): Single<RequestIdContainer>

    /**
     * Kotlin callers that omit bankCode send the literal default. The id goes in the path and the
     * commission request goes in the body.
     */
    @POST("/api/mobile/transactions/{transactionId}/calccomission")
    fun getCommissionForTransaction(
        @Path("transactionId") transactionId: String,
        @Body commissionRequest: TransactionCommissionRequestDto,
        @Query("bankCode") bankCode: String = "Welrera"
    ): Single<TransactionCommissionResponseDto>
}
