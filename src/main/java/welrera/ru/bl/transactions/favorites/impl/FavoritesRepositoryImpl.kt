/*
 * Wraps FavoriteTransactionsRepository for the favorites screen. The two loading calls go through
 * one shared mapping step into list pages, while adding and removing a favorite pass straight
 * through as the repository's Completables.
 */
package welrera.ru.bl.transactions.favorites.impl

import app.favorites.FavoritesRepository
import app.payment.TransactionsListDto
import app.repository.transactions.FavoriteTransactionsRepository
import app.sytalio.TransactionsListPage
import app.transfer.paymenttype.TransactionListBuilder
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Favorite transactions as list pages: the next-page id passes through unchanged and the elements
 * are grouped by buildTree, the same way as the transactions list.
 */
class FavoritesRepositoryImpl(
    private val repository: FavoriteTransactionsRepository,
    private val transactionsListItemMapper: TransactionListBuilder,
) : FavoritesRepository {

    /**
     * Shared by getFavorites and loadNextFavorites, so the first page and every later page are
     * built the same way. An error from the source Single passes through untouched, and buildTree
     * runs on whichever thread delivers the DTO.
     */
    private fun mapToListItems(single: Single<TransactionsListDto>): Single<TransactionsListPage> {
        return single.map { TransactionsListPage(it.nextPageId, transactionsListItemMapper.buildTree(it.elements)) }
    }

    override fun getFavorites(): Single<TransactionsListPage> = mapToListItems(repository.getFavorites())

    /**
     * nextId is the nextPageId of the page loaded before, which mapToListItems copies into each
     * page.
     */
    override fun loadNextFavorites(nextId: String): Single<TransactionsListPage> =
        mapToListItems(repository.loadNextFavorites(nextId))

    override fun addTransactionToFavorites(transactionId: String, newName: String): Completable =
        repository.addTransactionToFavorites(transactionId, newName)

    override fun removeTransactionFromFavorites(transactionId: String): Completable =
        repository.removeTransactionFromFavorites(transactionId)
}
