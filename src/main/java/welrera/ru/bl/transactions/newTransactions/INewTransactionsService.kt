/*
 * Declares the transaction operations the business layer offers: favorites, filtered and
 * continuation pages, single lookups in a new and an old shape, saving and preparing an edit.
 * Every method returns an RxJava Single or Completable, so nothing runs until a caller subscribes.
 */
package welrera.ru.bl.transactions.newTransactions

import app.payment.ActionResultDto
import app.payment.FilterDTO
import app.payment.SortDirection
import app.payment.TransactionInfoDto
import app.payment.TransactionRequest
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.dataModel.NewTransactionsList
import retrofit2.http.Body
import retrofit2.http.Path

interface INewTransactionsService {
    /**
     * With no arguments a caller gets descending order, 15 items per page and no payment-type
     * filter; passing null drops that parameter from the request.
     */
    fun getFavorites(
        orderDirection: SortDirection? = SortDirection.DESC,
        pageSize: Int? = 15,
        filterByPaymentsTypes: List<String>? = null,
    ): Single<NewTransactionsList>

    /**
     * A null or empty transactionId means create, and any other value means edit that transaction.
     */
    fun saveTransaction(
        transactionId: String?,
        transactionRequest: TransactionRequest,
    ): Single<ActionResultDto>

    fun getFilteredTransactions(@Body filter: FilterDTO): Single<NewTransactionsList>
    fun getNextTransactions(@Path("next") next: String): Single<NewTransactionsList>
    fun getTransaction(transactionId: String): Single<NewTransactionUiModel>
    fun getTransactionOld(transactionId: String): Single<TransactionInfoDto>
    fun prepareTransactionToEdit(transactionId: String): Completable
}
