/*
 * Declares the RxJava operations this repository offers: participant and limit lookups, commission
 * and availability checks, SMS code requests, registration, and the B2C and C2C transactions.
 * Participant list lookups are inherited from ParticipantsRepository. Each result arrives as a
 * Single, except registerSbp and makeB2CTransaction, which return a Completable.
 */
package payments.telephone

import app.account.SelectableBankAccount
import app.payment.SbpC2cCommissionInfo
import app.sbp.info.SbpLastBankByTelephone
import limits.A2ccLimitsDto
import limits.CommissionResult
import limits.SbpPaymentLimitsDto
import app.sbp.responses.SbpCheckTransactionResponse
import app.sms.B2bSmsCodeResponse
import bank.sbp.request.SbpC2CConfirmRequest
import bank.sbp.request.SbpC2CTransactionRequest
import bank.sbp.request.SbpCheckTransactionRequest
import io.reactivex.Completable
import io.reactivex.Single
import participants.ParticipantsRepository
import payment.model.SbpC2CCountryPhoneCodesResponse
import payment.model.SbpC2COperation

interface RallaRoRepository : ParticipantsRepository {

    fun getWelveViaLimits(): Single<A2ccLimitsDto>

    fun requestB2CSmsCode(requestId: String): Single<B2bSmsCodeResponse>

    fun calculateCommissionC2C(transactionC2CRequisites: SbpC2cCommissionInfo): Single<CommissionResult>

    fun checkSbpRegistration(): Single<Boolean>

    fun getSbpPaymentLimits(): Single<SbpPaymentLimitsDto>

    fun checkC2CTransactionAvailability(request: SbpC2CTransactionRequest): Single<SbpC2COperation>

    fun getCountryPhoneCodes(): Single<List<SbpC2CCountryPhoneCodesResponse>>

    /**
     * Resolves a phone number to a mapped participant value rather than a raw response.
     */
    fun getParticipantByContactNumber(
        phoneNumber: String
    ): Single<SbpLastBankByTelephone>

    fun getRecipientDefaultBank(
        phoneNumber: String,
        recipientPhoneIsoCode: String,
        bankAccountId: String
    ): Single<SbpC2COperation>

    fun getSbpB2cBankAccounts(): Single<List<SelectableBankAccount>>

    fun requestTransaction(request: SbpCheckTransactionRequest): Single<SbpCheckTransactionResponse>

    /**
     * Takes only the SMS code and completes with no value, unlike makeC2CTransaction, which also
     * needs the SMS id and a confirm request and yields an SbpC2COperation.
     */
    fun makeB2CTransaction(smsCode: String): Completable

    fun makeC2CTransaction(
        smsCode: String,
        smsId: String,
        confirmRequest: SbpC2CConfirmRequest
    ): Single<SbpC2COperation>

    fun registerSbp(): Completable

    fun requestC2CSmsCode(): Single<B2bSmsCodeResponse>
}
