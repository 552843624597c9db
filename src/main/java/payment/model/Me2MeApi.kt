/*
 * Declares the Rx operations for me-to-me transfers and SBP: adding and setting banks, requesting
 * money, checking feature and connection state, looking up a bank and managing the default bank.
 * Setting or deleting the default bank takes two steps: the first call returns an SbpC2COperation,
 * which is passed back with the SMS code to the matching confirm call. Calls with nothing to
 * return use Completable; the rest emit one result as a Single.
 */
package payment.model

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

interface Me2MeApi {

    fun addBank(
            me2MeSAddBankRequest: Me2MeAddBankRequest
    ): Completable

    fun requestMoney(
            me2MeRequestMoney: Me2MeRequestMoney
    ): Single<SbpC2COperation>

    fun setBanks(
            me2MeSetBanksRequest: Me2MeSetBanksRequest
    ): Completable

    fun requestAnotherBank(
            me2MeRequestAnotherBank: Me2MeRequestAnotherBank
    ): Completable

    fun checkC2CFeatureEnabled(): Single<SbpC2CEnabledResponse>

    fun me2mePaymentInfo(shortId: String): Single<Me2MeRefillAccountResponse>

    fun connectToSbp(sbpConnectionRequest: SbpConnectionRequest): Completable

    fun checkSbpConnection(): Single<SbpConnectionStatus>

    fun setDefaultBank(sbpDefaultBankRequest: SbpDefaultBankRequest): Single<SbpC2COperation>

    /**
     * Second step after setDefaultBank: takes the operation it returned together with the SMS
     * code.
     */
    fun confirmDefaultBank(
            smsCode: String,
            confirmRequest: SbpC2COperation
    ): Single<SbpC2COperation>

    fun deleteDefaultBank(sbpDefaultBankRequest: SbpDefaultBankRequest): Single<SbpC2COperation>

    /**
     * Second step after deleteDefaultBank, fed the same way with its returned operation and the
     * SMS code.
     */
    fun confirmDeleteDefaultBank(
            smsCode: String,
            confirmRequest: SbpC2COperation
    ): Single<SbpC2COperation>

    fun getBankById(
            memberId: String
    ): Single<SbpBankByIdResponse>

    fun sbPayAccountConnection(
            request: SbPayAccountConnectionRequest
    ): Single<SbPayAccountConnectionResponse>
}
