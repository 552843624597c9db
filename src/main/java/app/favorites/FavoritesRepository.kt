package app.favorites

import app.sytalio.TransactionsListPage
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Favorite transactions. Reads return a TransactionListItem, while add and remove only report
 * completion or failure.
 */
interface FavoritesRepository {
    fun getFavorites(): Single<TransactionsListPage>
    fun loadNextFavorites(nextId: String): Single<TransactionsListPage>
    fun addTransactionToFavorites(transactionId: String, newName: String): Completable
    fun removeTransactionFromFavorites(transactionId: String): Completable
}
