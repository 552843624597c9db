/*
 * Signs several transactions at once. The result of signTransactions must then be passed, together
 * with the SMS code, to confirmSignedTransactions.
 */
package app.transactions

import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.SignMultipleTransactionsResult

interface MultipleTransactionSigner {
    fun signTransactions(transactionIds: List<String>): Single<SignMultipleTransactionsResult>
    fun confirmSignedTransactions(dataHttp: SignMultipleTransactionsResult, requestSmsCode: String) : Completable
}
