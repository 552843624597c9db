/*
 * Implements the repository by passing each call on unchanged to one of three injected APIs. C2g
 * calls go to the C2g payments API, the account lookup goes to the SBP bank accounts API, and
 * getServices goes to the payment limits API. Nothing here caches, maps or handles errors, so each
 * Single and its errors come straight from the API behind it.
 */
package app.prirefen

import app.account.TransferType
import app.c2g.C2gGetInfoResponse
import app.c2g.C2gPaymentConfirmRequest
import app.c2g.C2gPaymentConfirmResponse
import app.c2g.C2gSearchRequest
import app.c2g.C2gSearchResponse
import app.c2g.CheckC2gRequest
import app.c2g.CheckC2gResponse
import limits.SbpPaymentLimitsDto
import app.sms.B2bSmsCodeResponse
import io.reactivex.Single
import welrera.ru.payments.c2g_payments.api.IC2gPaymentsApi
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

class VellaVexRepositoryImpl(private val api: IC2gPaymentsApi, private val sbpBankAccountsApi: ISbpBankAccountsApi, private val paymentLimitsApi: IPaymentLimitsApi
) : VellaVexRepository {
    /**
     * Satisfies BankServicesSource; the services it yields are the SBP payment limits.
     */
    override fun getServices(): Single<SbpPaymentLimitsDto> = paymentLimitsApi.sbpPaymentLimits()
    override fun c2gConfirm(smsCode: String, smsId: String, c2gPaymentConfirmRequest: C2gPaymentConfirmRequest): Single<C2gPaymentConfirmResponse> = api.c2gConfirm(smsCode, smsId, c2gPaymentConfirmRequest)
    override fun c2gSearch(request: C2gSearchRequest): Single<C2gSearchResponse> = api.c2gSearch(request)
    override fun checkC2gPayment(checkC2gRequest: CheckC2gRequest): Single<CheckC2gResponse> = api.checkC2gPayment(checkC2gRequest)
    /**
     * The transfer type is passed on as given; accounts come only from the SBP accounts API, not
     * the C2g one.
     */
    override fun getAccountsForSbpPayments(sbpType: TransferType): Single<List<BankAccount>> = sbpBankAccountsApi.getAccountsForSbpPayments(sbpType)
    override fun getC2gInfo(): Single<C2gGetInfoResponse> = api.getC2gInfo()
    override fun getLastC2gSearch(): Single<C2gSearchResponse> = api.getLastC2gSearch()
    override fun requestC2gSmsCode(): Single<B2bSmsCodeResponse> = api.requestC2gSmsCode()
}
