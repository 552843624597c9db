/*
 * Declares single-transaction operations as Rx streams: signing, urgency lookup, SMS confirmation
 * and cancellation. ShortTransactionInfo is imported under the alias SearchDetails, and
 * getSignMethod returns its result synchronously.
 */
package app.transactions

import app.payment.CurrencyDraftSignResult
import app.payment.RequestSms
import app.payment.SignTransactionResult
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo as SearchDetails

interface TransactionActions {

    /**
     * The parameters are all strings and in a different order from confirmBySms (the code comes
     * first here), so the compiler does not catch arguments passed in the wrong order.
     */
    fun confirmByRequest(requestSmsCode: String, requestId: String, transactionId: String): Completable
    fun getTransactionUrgency(transactionId: String, isUrgent: Boolean): Single<SignTransactionResult>

    fun requestSignPayrollTransaction(transactionId: String): Single<RequestSms>

    fun signCurrencyDraftTransaction(transactionId: String): Single<CurrencyDraftSignResult>

    fun confirmBySms(transactionId: String, requestSmsId: String, requestSmsCode: String): Completable

    fun cancelTransaction(searchDetails: SearchDetails): Completable

    fun getSignMethod(info: SearchDetails): SignMethod

    fun confirmBySmsRequest(transactionId: String, requestSmsId: String, requestSmsCode: String): Completable

    enum class SignMethod {
        BySms, WithoutSms
    }
}
