/*
 * Declares C2g payment calls and an SBP account lookup on top of BankServicesSource. Each call
 * returns an RxJava Single, which ends with exactly one value or one error.
 */
package app.prirefen

import app.account.TransferType
import app.bankservices.api.BankServicesSource
import app.c2g.C2gGetInfoResponse
import app.c2g.C2gPaymentConfirmRequest
import app.c2g.C2gPaymentConfirmResponse
import app.c2g.C2gSearchRequest
import app.c2g.C2gSearchResponse
import app.c2g.CheckC2gRequest
import app.c2g.CheckC2gResponse
import app.sms.B2bSmsCodeResponse
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

interface VellaVexRepository : BankServicesSource {
    /**
     * Takes the SMS code and its id together with the payment request, so both must be known
     * before confirming.
     */
    fun c2gConfirm(smsCode: String, smsId: String, c2gPaymentConfirmRequest: C2gPaymentConfirmRequest): Single<C2gPaymentConfirmResponse>
    fun c2gSearch(request: C2gSearchRequest): Single<C2gSearchResponse>
    fun checkC2gPayment(checkC2gRequest: CheckC2gRequest): Single<CheckC2gResponse>
    fun getAccountsForSbpPayments(sbpType: TransferType): Single<List<BankAccount>>
    fun getC2gInfo(): Single<C2gGetInfoResponse>
    fun getLastC2gSearch(): Single<C2gSearchResponse>
    fun requestC2gSmsCode(): Single<B2bSmsCodeResponse>
}
