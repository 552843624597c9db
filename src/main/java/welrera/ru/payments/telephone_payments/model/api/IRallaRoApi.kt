/*
 * Declares a Retrofit interface for phone-number transfers that adds its own endpoints to those
 * inherited from the participants, limits and registration interfaces. The c2c group covers
 * country codes, default bank lookup, availability check, commission, SMS request and
 * confirmation. The b2c group covers last participant by phone, transfer check, SMS request and
 * confirmation. Each call returns an RxJava Single or Completable, so a request is sent only when
 * subscribed.
 */
package welrera.ru.payments.telephone_payments.model.api

import app.payment.SbpC2cCommissionInfo
import app.sbp.responses.SbpCheckTransactionResponse
import app.sbp.responses.SbpLastBankByTelephoneResponse
import bank.sbp.request.SbpC2CConfirmRequest
import bank.sbp.request.SbpC2CTransactionRequest
import bank.sbp.request.SbpCheckTransactionRequest
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.payments.common_payments.model.api.ICheckRegistrationApi
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi
import welrera.ru.payments.common_payments.participants.response.IParticipantsApi
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import payment.model.SbpC2CCountryPhoneCodesResponse
import payment.model.SbpC2COperation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.sms.B2bSmsCodeResponse
import limits.A2ccLimitsDto
import limits.CommissionResult

interface IRallaRoApi: IParticipantsApi, IPaymentLimitsApi, ICheckRegistrationApi {

    /**
     * Retrofit resolves this path without a leading slash relative to the base URL's path. It
     * resolves paths starting with "/" from the host root.
     */
    @GET("api/sbp/c2c/country-phone-codes")
    fun getCountryPhoneCodes(): Single<List<SbpC2CCountryPhoneCodesResponse>>

    @GET("/api/sbp/c2c/defaultbank")
    fun getRecipientDefaultBank(
        @Query("recipientPhone") phoneNumber: String,
        @Query("recipientPhoneIsoCode") recipientPhoneIsoCode: String,
        @Query("bankAccountId") bankAccountId: String
    ): Single<SbpC2COperation>

    @POST("api/sbp/c2c/sendsms")
    fun requestC2CSmsCode(): Single<B2bSmsCodeResponse>

    @POST("api/sbp/c2c/c2cpaycheck")
    fun checkC2CTransactionAvailability(
        @Body transactionRequisites: SbpC2CTransactionRequest
    ): Single<SbpC2COperation>

    /**
     * The SMS code and its id are sent as the MB-SMS-VALIDATION and RequestSmsId headers,
     * alongside the confirmation body.
     */
    @POST("api/sbp/c2c/c2cpayconfirm")
    fun makeC2CTransaction(
        @Header("MB-SMS-VALIDATION")
        smsCode: String,
        @Header("RequestSmsId")
        smsId: String,
        @Body
        confirmRequest: SbpC2CConfirmRequest
    ): Single<SbpC2COperation>

    @GET("/api/payout2card/limits")
    fun getWelveViaLimits(): Single<A2ccLimitsDto>

    /**
     * The phone value is inserted into the URL as a percent-encoded path segment.
     */
    @GET("/api/sbp/b2c/participants/lastByPhone/{phone}")
    fun getParticipantByContactNumber(
        @Path("phone") phoneNumber: String
    ): Single<SbpLastBankByTelephoneResponse>

    @POST("/api/sbp/b2c/transfer/check")
    fun requestTransaction(
        @Body
        sbpCheckTransactionRequest: SbpCheckTransactionRequest
    ): Single<SbpCheckTransactionResponse>

    @POST("/api/sbp/c2c/pay/commission")
    fun calculateCommissionC2C(
        @Body transactionC2CRequisites: SbpC2cCommissionInfo
    ): Single<CommissionResult>

    @POST("/api/sbp/b2c/transfer/sendSms")
    fun requestB2CSmsCode(
        @Body
        requestId: B2bSmsCodeResponse
    ): Single<B2bSmsCodeResponse>

    /**
     * As a Completable, this call reports only success or failure, and no response body is read.
     */
    @POST("/api/sbp/b2c/transfer/confirm")
    fun makeB2CTransaction(
        @Header("MB-SMS-VALIDATION")
        smsCode: String
    ): Completable

    @GET("api/sbp/b2c/bankaccounts")
    fun getSbpB2cBankAccounts(): Single<List<BankAccount>>
}
