/*
 * Implements Me2MeApi by forwarding every call to SbpConnectionApi under the same method name and
 * with the same arguments. The Rx Single or Completable comes back untouched, so errors, retries
 * and threads all depend on the API object and the subscriber. Several methods return
 * SbpC2COperation: setDefaultBank, deleteDefaultBank, requestMoney and the two confirm calls. The
 * confirm calls also take an SbpC2COperation together with an SMS code.
 */
package app.sbp2

import app.bank.requests.Me2MeAddBankRequest
import app.bank.requests.Me2MeRequestAnotherBank
import app.bank.requests.Me2MeRequestMoney
import app.bank.requests.Me2MeSetBanksRequest
import app.bank.requests.SbpConnectionRequest
import app.bank.requests.SbpDefaultBankRequest
import app.dto.evmeren.SbPayAccountConnectionRequest
import app.dto.evmeren.SbPayAccountConnectionResponse
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.sbp.api.SbpConnectionApi
import payment.model.Me2MeApi
import payment.model.Me2MeRefillAccountResponse
import payment.model.SbpBankByIdResponse
import payment.model.SbpC2CEnabledResponse
import payment.model.SbpC2COperation
import payment.model.SbpConnectionStatus

/**
 * Обёртка над SbpConnectionApi.
 */
class SbpConnectionAdapter(sbpConnectionApi: SbpConnectionApi) : Me2MeApi {

    /**
     * Holds the single API instance that every method delegates to; it is never replaced.
     */
    private val api: SbpConnectionApi = sbpConnectionApi

    /**
     * Completable result: callers get completion or an error, with no body.
     */
    override fun addBank(me2MeSAddBankRequest: Me2MeAddBankRequest): Completable {
        return api.addBank(me2MeSAddBankRequest)
    }

    override fun checkC2CFeatureEnabled(): Single<SbpC2CEnabledResponse> {
        return api.checkC2CFeatureEnabled()
    }

    override fun checkSbpConnection(): Single<SbpConnectionStatus> = api.checkSbpConnection()

    /**
     * confirmRequest is of the SbpC2COperation type that setDefaultBank returns, and it is sent
     * together with the SMS code.
     */
    override fun confirmDefaultBank(smsCode: String, confirmRequest: SbpC2COperation): Single<SbpC2COperation> {
        return api.confirmDefaultBank(smsCode, confirmRequest)
    }

    /**
     * Same shape as confirmDefaultBank; confirmRequest is of the SbpC2COperation type that
     * deleteDefaultBank returns.
     */
    override fun confirmDeleteDefaultBank(smsCode: String, confirmRequest: SbpC2COperation): Single<SbpC2COperation> {
        return api.confirmDeleteDefaultBank(smsCode, confirmRequest)
    }

    override fun connectToSbp(sbpConnectionRequest: SbpConnectionRequest): Completable = api.connectToSbp(sbpConnectionRequest)

    /**
     * Returns an SbpC2COperation rather than completing, so the result can be passed to
     * confirmDeleteDefaultBank.
     */
    override fun deleteDefaultBank(sbpDefaultBankRequest: SbpDefaultBankRequest): Single<SbpC2COperation> {
        return api.deleteDefaultBank(sbpDefaultBankRequest)
    }

    override fun getBankById(memberId: String): Single<SbpBankByIdResponse> = api.getBankById(memberId)

    override fun me2mePaymentInfo(operationId: String): Single<Me2MeRefillAccountResponse> {
        return api.me2mePaymentInfo(operationId)
    }

    override fun requestAnotherBank(me2MeRequestAnotherBank: Me2MeRequestAnotherBank): Completable {
        return api.requestAnotherBank(me2MeRequestAnotherBank)
    }

    /**
     * Like the default bank calls, this returns an SbpC2COperation instead of a bare Completable.
     */
    override fun requestMoney(me2MeRequestMoney: Me2MeRequestMoney): Single<SbpC2COperation> {
        return api.requestMoney(me2MeRequestMoney)
    }

    /**
     * Uses SbPay request and response types from the dto package instead of the payment model
     * types.
     */
    override fun sbPayAccountConnection(request: SbPayAccountConnectionRequest): Single<SbPayAccountConnectionResponse> {
        return api.sbPayAccountConnection(request)
    }

    override fun setBanks(me2MeSetBanksRequest: Me2MeSetBanksRequest): Completable = api.setBanks(me2MeSetBanksRequest)

    override fun setDefaultBank(sbpDefaultBankRequest: SbpDefaultBankRequest): Single<SbpC2COperation> {
        return api.setDefaultBank(sbpDefaultBankRequest)
    }
}
