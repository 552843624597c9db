/*
 * Implements CreditLineApi by handing each call straight to CreditLineRepository, adding no
 * caching, retries or mapping of its own. Each Single or Completable returned is the repository's
 * own, so when the work runs and how errors arrive is up to the repository.
 */
package creditline.impl

import app.di.creditline.CreditLineRepository
import app.events.CreditAccount
import app.events.CreditLinePaymentInfo
import app.events.CreditLineSettings
import app.events.CreditLineSourcesDto
import app.events.CreditStateListResponse
import app.events.RepaymentCredit
import app.events.TariffInfo
import creditline.CreditLineApi
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * The credit line operations the screens use, each passed to the repository. Settings (such as
 * the ids of rejected credit lines) are the repository's stored key-value pairs, and clearSession is
 * the repository's clearCreditLineCache.
 */
class CreditLineInMemoryApi(
    private val repository: CreditLineRepository
) : CreditLineApi {

    override fun getSources(): Single<CreditLineSourcesDto> = repository.getSources()

    override fun getOffer(): Single<TariffInfo> = repository.getOffer()

    override fun signCredit(creditLineId: String, creditRequestDto: CreditLineSettings): Single<String> =
        repository.signCredit(creditLineId, creditRequestDto)

    override fun signCreditSms(smsKey: String, requestId: String): Completable =
        repository.signCreditSms(smsKey, requestId)

    override fun repayment(creditLineId: String, repaymentCredit: RepaymentCredit): Single<String> =
        repository.repayment(creditLineId, repaymentCredit)

    override fun repaymentSms(smsKey: String, requestId: String): Completable =
        repository.repaymentSms(smsKey, requestId)

    override fun getCreditLine(creditLineId: String): Single<CreditAccount> =
        repository.getCreditLine(creditLineId)

    /**
     * The file bytes come from the repository's statement preview for the same credit line id.
     */
    override fun getCreditLineFile(creditLineId: String): Single<ByteArray> =
        repository.getStatementPreview(creditLineId)

    override fun getCreditStateList(): Single<CreditStateListResponse> = repository.getCreditStateList()

    /**
     * Unlike getCreditLineFile, this returns the raw OkHttp ResponseBody, which the caller has to
     * read and close.
     */
    override fun getCreditLinePDF(creditLineId: String): Single<ResponseBody> =
        repository.getCreditLinePDF(creditLineId)

    override fun disableCreditLine(creditLineId: String): Completable =
        repository.disableCreditLine(creditLineId)

    /**
     * getString and putString both use the repository's stored settings: reads go through
     * getSetting and writes through saveSetting.
     */
    override fun getString(key: String): String? = repository.getSetting(key)

    override fun putString(key: String, value: String) = repository.saveSetting(key, value)

    override fun loadPaymentText(creditLineId: String, paymentType: String): Single<CreditLinePaymentInfo> =
        repository.loadPaymentText(creditLineId, paymentType)

    /**
     * The cache is cleared only when the returned Completable is subscribed, as the repository's
     * clearCreditLineCache decides.
     */
    override fun clearSession(): Completable = repository.clearCreditLineCache()
}
