/*
 * Defines the credit line data contract: string settings are read and written synchronously, and
 * the rest are network operations returned as RxJava Single or Completable. Signing and repayment
 * each come as a pair, where a first call returns a String and a separate SMS call takes an SMS
 * key and a request id.
 */
package app.di.creditline

import app.events.CreditAccount
import app.events.CreditLinePaymentInfo
import app.events.CreditLineSettings
import app.events.CreditLineSourcesDto
import app.events.CreditStateListResponse
import app.events.RepaymentCredit
import app.events.TariffInfo
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody

interface CreditLineRepository {

    fun getSetting(key: String): String

    fun saveSetting(key: String, value: String)

    fun clearCreditLineCache(): Completable

    fun getSources(): Single<CreditLineSourcesDto>

    fun getOffer(): Single<TariffInfo>

    fun signCredit(creditLineId: String, creditRequestDto: CreditLineSettings): Single<String>

    fun signCreditSms(smsKey: String, requestId: String): Completable

    fun getCreditStateList(): Single<CreditStateListResponse>

    fun getCreditLine(creditLineId: String): Single<CreditAccount>

    fun getCreditLinePDF(creditLineId: String): Single<ResponseBody>

    fun disableCreditLine(creditLineId: String): Completable

    /**
     * Returns the statement as a plain byte array, while getCreditLinePDF hands back an OkHttp
     * ResponseBody.
     */
    fun getStatementPreview(creditLineId: String): Single<ByteArray>

    fun loadPaymentText(creditLineId: String, paymentType: String): Single<CreditLinePaymentInfo>

    fun repayment(creditLineId: String, repaymentCredit: RepaymentCredit): Single<String>

    fun repaymentSms(smsKey: String, requestId: String): Completable

}
