/*
 * Implements CreditLineRepository by passing most calls straight to ICreditLineApi and by keeping
 * string settings in a PrefsStore named rejected_creditlines. The two calls that start signing,
 * repayment and signCredit, reduce their response to the RequestSmsId header value; repaymentSms
 * and signCreditSms then take an SMS key with a request id. getStatementPreview turns the returned
 * body into a ByteArray, and the preferences are touched only by getSetting and saveSetting.
 */
package torrador

import android.content.Context
import app.di.creditline.CreditLineRepository
import app.events.CreditAccount
import app.events.CreditLinePaymentInfo
import app.events.CreditLineSettings
import app.events.CreditLineSourcesDto
import app.events.CreditStateListResponse
import app.events.RepaymentCredit
import app.events.TariffInfo
import app.storage.PrefsStore
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.creditline.api.ICreditLineApi
import okhttp3.ResponseBody

class CreditLineRepositoryImpl(
    context: Context,
    private val creditLineApi: ICreditLineApi
) : CreditLineRepository,
    PrefsStore(context, "rejected_creditlines") {

    /**
     * Returns an empty string both when the key is absent and when the stored value is null, so
     * callers never receive null.
     */
    override fun getSetting(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    /**
     * Stores creditLineId under the given key, the value getSetting later returns for it; nothing
     * is reported back to the caller.
     */
    override fun saveSetting(key: String, creditLineId: String) {
        edit().putString(key, creditLineId).apply()
    }

    override fun clearCreditLineCache(): Completable {
        // Delegates to requestAlvaLix and completes or fails together with that call.
        return creditLineApi.requestAlvaLix()
    }

    /**
     * This and the following pass-through methods forward their arguments unchanged and return the
     * API's Rx type as is, so any error surfaces directly from ICreditLineApi.
     */
    override fun disableCreditLine(creditLineId: String): Completable {
        return creditLineApi.disableCreditLine(creditLineId)
    }

    override fun getCreditLine(creditLineId: String): Single<CreditAccount> {
        return creditLineApi.getCreditLine(creditLineId)
    }

    override fun getCreditLinePDF(creditLineId: String): Single<ResponseBody> {
        return creditLineApi.getCreditLinePDF(creditLineId)
    }

    override fun getCreditStateList(): Single<CreditStateListResponse> {
        return creditLineApi.getCreditStateList()
    }

    override fun getOffer(): Single<TariffInfo> {
        return creditLineApi.getOffer()
    }

    override fun getSources(): Single<CreditLineSourcesDto> {
        return creditLineApi.getSources()
    }

    override fun getStatementPreview(creditLineId: String): Single<ByteArray> {
        // Each emitted body is read fully into memory with bytes() before the Single succeeds.
        return creditLineApi.getStatementPreview(creditLineId)
            .map { it.bytes() }
    }

    override fun loadPaymentText(
        creditLineId: String,
        paymentType: String
    ): Single<CreditLinePaymentInfo> {
        return creditLineApi.loadPaymentText(creditLineId, paymentType)
    }

    // The SMS request id is returned in the RequestSmsId response header
    override fun repayment(creditLineId: String, repaymentCredit: RepaymentCredit): Single<String> {
        // Example: headers holding RequestSmsId make the Single emit that value; if response() or
        // its headers are null, or the header is missing, it emits an empty string instead of
        // failing.
        return creditLineApi.repayment(creditLineId, repaymentCredit)
            .map { it.response()?.headers()?.get("RequestSmsId") ?: "" }
    }

    /**
     * Takes the SMS key together with the request id that repayment emits.
     */
    override fun repaymentSms(smsKey: String, requestId: String): Completable {
        return creditLineApi.repaymentSms(smsKey, requestId)
    }

    override fun signCredit(
        creditLineId: String,
        creditRequestDto: CreditLineSettings
    ): Single<String> {
        // Same header extraction as repayment: the RequestSmsId value, or an empty string when it
        // cannot be read.
        return creditLineApi.signCredit(creditLineId, creditRequestDto)
            .map { it.response()?.headers()?.get("RequestSmsId") ?: "" }
    }

    /**
     * Takes the SMS key together with the request id that signCredit emits.
     */
    override fun signCreditSms(smsKey: String, requestId: String): Completable {
        return creditLineApi.signCreditSms(smsKey, requestId)
    }
}
