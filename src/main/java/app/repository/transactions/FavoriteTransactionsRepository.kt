/*
 * Passes each favorites request straight to IFavoriteTransactionsApi and returns its stream
 * unchanged, with no caching or mapping.
 */
package app.repository.transactions

import app.payment.TransactionsListDto
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.transactions.api.IFavoriteTransactionsApi

/**
 * Favorite transactions as the server sends them.
 */
class FavoriteTransactionsRepository(private val api: IFavoriteTransactionsApi) {

    fun getFavorites(): Single<TransactionsListDto> = api.getFavorites()

    /**
     * nextId goes to the API as is; the repository keeps no paging state between calls.
     */
    fun loadNextFavorites(nextId: String): Single<TransactionsListDto> = api.getNextFavorites(nextId)

    fun addTransactionToFavorites(transactionId: String, name: String): Completable =
        api.addTransactionToFavorites(transactionId, name)

    fun removeTransactionFromFavorites(transactionId: String): Completable =
        api.removeTransactionFromFavorites(transactionId)
}
