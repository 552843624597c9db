/*
 * Declares credit line operations as RxJava Single and Completable calls. These cover sources,
 * offer, signing and repayment with SMS confirmation, and account, file, PDF and state list loads.
 * They also cover disabling, payment text and session clearing.
 */
package creditline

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

interface CreditLineApi {

    fun getSources(): Single<CreditLineSourcesDto>

    fun getOffer(): Single<TariffInfo>

    /**
     * signCredit and repayment each return a string and have an SMS counterpart taking an sms key
     * and a request id.
     */
    fun signCredit(creditLineId: String, creditRequestDto: CreditLineSettings): Single<String>

    fun signCreditSms(smsKey: String, requestId: String): Completable

    fun repayment(creditLineId: String, repaymentCredit: RepaymentCredit): Single<String>

    fun repaymentSms(smsKey: String, requestId: String): Completable

    fun getCreditLine(creditLineId: String): Single<CreditAccount>

    fun getCreditLineFile(creditLineId: String): Single<ByteArray>

    fun getCreditStateList(): Single<CreditStateListResponse>

    fun getCreditLinePDF(creditLineId: String): Single<ResponseBody>

    fun disableCreditLine(creditLineId: String): Completable

    /**
     * getString and putString are synchronous key-value calls, unlike the reactive methods around
     * them.
     */
    fun getString(key: String): String?

    fun putString(key: String, value: String)

    fun loadPaymentText(creditLineId: String, paymentType: String): Single<CreditLinePaymentInfo>

    fun clearSession(): Completable
}
