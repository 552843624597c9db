package welrera.ru.repository.transactions.api

import app.payment.FilterDTO
import app.payment.TransactionsListDto
import app.payment.TransactionsListItemDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Pages of the transactions list. A page carries the id of the next page, which is passed back
 * as it is.
 */
interface ITransactionListApi {

    @POST("/api/transactions")
    fun getFilteredTransactions(@Body filter: FilterDTO): Single<TransactionsListDto>

    @GET("/api/transactions/next/{next}")
    fun getNextTransactions(@Path("next") next: String): Single<TransactionsListDto>

    @GET("/api/transactions/{transactionId}/children")
    fun getChildren(@Path("transactionId") transactionId: String): Single<List<TransactionsListItemDto>>
}
