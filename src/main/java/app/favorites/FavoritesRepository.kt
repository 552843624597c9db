/*
 * Repository contract for favorite transactions as RxJava sources: pages come as Single results,
 * later pages follow from a nextId, and adding or removing only completes.
 */
package app.favorites

import app.sytalio.TransactionsListPage as TransactionListItem
import io.reactivex.Completable
import io.reactivex.Single

interface FavoritesRepository {
    fun getFavorites(): Single<TransactionListItem>
    fun loadNextFavorites(nextId: String): Single<TransactionListItem>
    fun addTransactionToFavorites(transactionId: String, newName: String): Completable
    fun removeTransactionFromFavorites(transactionId: String): Completable
}
