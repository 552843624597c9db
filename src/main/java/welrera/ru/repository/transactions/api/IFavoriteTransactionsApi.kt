package welrera.ru.repository.transactions.api

import app.payment.TransactionsListDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Favorite transactions, paged like the transactions list with their own next endpoint.
 */
interface IFavoriteTransactionsApi {

    @GET("api/transactions/favorites")
    fun getFavorites(): Single<TransactionsListDto>

    @GET("api/transactions/favorites/next/{nextId}")
    fun getNextFavorites(@Path("nextId") nextId: String): Single<TransactionsListDto>

    @FormUrlEncoded
    @POST("api/transactions/{transactionId}/addtofavorites")
    fun addTransactionToFavorites(
        @Path("transactionId") transactionId: String,
        @Field("Name") name: String
    ): Completable

    @POST("api/transactions/{transactionId}/removefromfavorites")
    fun removeTransactionFromFavorites(@Path("transactionId") transactionId: String): Completable
}
