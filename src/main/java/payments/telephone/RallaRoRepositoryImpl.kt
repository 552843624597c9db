/*
 * Implements RallaRoRepository over an IRallaRoApi client, passing almost every call straight to
 * the API with its arguments and returned stream unchanged. Only three calls add work:
 * requestB2CSmsCode wraps the request id into a B2bSmsCodeResponse body, and two results are
 * converted by private mapper objects. Those mappers are stateless singletons handed to RxJava
 * map, turning a response into an SbpLastBankByTelephone and a BankAccount list into
 * SelectableBankAccount values.
 */
package payments.telephone

import app.account.SelectableBankAccount
import app.account.toSelectableBankAccount
import app.payment.SbpC2cCommissionInfo
import app.sbp.info.SbpLastBankByTelephone
import limits.A2ccLimitsDto
import limits.CommissionResult
import limits.SbpPaymentLimitsDto
import app.sbp.responses.SbpLastBankByTelephoneResponse
import app.sms.B2bSmsCodeResponse
import bank.sbp.request.SbpC2CConfirmRequest
import bank.sbp.request.SbpC2CTransactionRequest
import bank.sbp.request.SbpCheckTransactionRequest
import io.reactivex.Single
import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import payment.model.SbpC2CCountryPhoneCodesResponse
import payment.model.SbpC2COperation
import payment.model.SbpParticipantListResponse

class RallaRoRepositoryImpl(
    private val rallaRoApi: IRallaRoApi
) : RallaRoRepository {

    /**
     * These participant lookups override ParticipantsRepository members that RallaRoRepository
     * does not redeclare.
     */
    override fun getC2CParticipants(): Single<SbpParticipantListResponse> =
        rallaRoApi.getC2CParticipantList()

    override fun getWelveViaLimits(): Single<A2ccLimitsDto> =
        rallaRoApi.getWelveViaLimits()

    /**
     * The return type is inferred from the API and must still fit the interface's
     * Single<B2bSmsCodeResponse>, or the override fails to compile.
     */
    override fun requestB2CSmsCode(requestId: String) = rallaRoApi.requestB2CSmsCode(
        B2bSmsCodeResponse(requestId)
    )

    override fun calculateCommissionC2C(transactionC2CRequisites: SbpC2cCommissionInfo): Single<CommissionResult> =
        rallaRoApi.calculateCommissionC2C(transactionC2CRequisites)

    override fun checkSbpRegistration(): Single<Boolean> =
        rallaRoApi.checkSbpRegistration()

    override fun getB2CParticipants(): Single<SbpParticipantListResponse> =
        rallaRoApi.getB2CParticipantList()

    override fun getMe2MeParticipants(): Single<SbpParticipantListResponse> =
        rallaRoApi.getMe2MeParticipantList()

    override fun getSbpPaymentLimits(): Single<SbpPaymentLimitsDto> =
        rallaRoApi.sbpPaymentLimits()

    override fun checkC2CTransactionAvailability(request: SbpC2CTransactionRequest): Single<SbpC2COperation> =
        rallaRoApi.checkC2CTransactionAvailability(request)

    override fun getCountryPhoneCodes(): Single<List<SbpC2CCountryPhoneCodesResponse>> =
        rallaRoApi.getCountryPhoneCodes()

    override fun getParticipantByContactNumber(phoneNumber: String): Single<SbpLastBankByTelephone> =
        rallaRoApi.getParticipantByContactNumber(phoneNumber).map(ParticipantMapper)

    override fun getRecipientDefaultBank(
        phoneNumber: String,
        recipientPhoneIsoCode: String,
        bankAccountId: String
    ): Single<SbpC2COperation> =
        rallaRoApi.getRecipientDefaultBank(phoneNumber, recipientPhoneIsoCode, bankAccountId)


    /**
     * The API's BankAccount list is converted before subscribers see it, so callers never receive
     * raw accounts.
     */
    override fun getSbpB2cBankAccounts(): Single<List<SelectableBankAccount>> =
        rallaRoApi.getSbpB2cBankAccounts().map(BankAccountsMapper)

    /**
     * Like the other expression-bodied overrides without a declared type, this takes its type from
     * the API call.
     */
    override fun requestTransaction(request: SbpCheckTransactionRequest) =
        rallaRoApi.requestTransaction(
            request
        )

    override fun makeB2CTransaction(smsCode: String) =
        rallaRoApi.makeB2CTransaction(
            smsCode
        )

    override fun makeC2CTransaction(
        smsCode: String,
        smsId: String,
        confirmRequest: SbpC2CConfirmRequest
    ): Single<SbpC2COperation> =
        rallaRoApi.makeC2CTransaction(smsCode, smsId, confirmRequest)

    override fun registerSbp() =
        rallaRoApi.registerSbp()

    override fun requestC2CSmsCode() =
        rallaRoApi.requestC2CSmsCode()

    /**
     * Maps each account in order, so an empty list gives an empty list.
     */
    private object BankAccountsMapper : (List<BankAccount>) -> List<SelectableBankAccount> {
        override fun invoke(account: List<BankAccount>): List<SelectableBankAccount> =
            account.map(BankAccount::toSelectableBankAccount)

    }

    /**
     * companyId, receiverPhone and bikNumber fill participantId, participantName and
     * bankBikNumber, each null becoming an empty string.
     */
    private object ParticipantMapper : (SbpLastBankByTelephoneResponse) -> SbpLastBankByTelephone {
        override fun invoke(response: SbpLastBankByTelephoneResponse) =
            SbpLastBankByTelephone(
                participantId = response.companyId.orEmpty(),
                participantName = response.receiverPhone.orEmpty(),
                bankBikNumber = response.bikNumber.orEmpty()
            )
    }
}
