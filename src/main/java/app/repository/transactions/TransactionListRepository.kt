/*
 * Passes each list request straight to ITransactionListApi and returns its stream unchanged.
 */
package app.repository.transactions

import app.payment.FilterDTO
import app.payment.TransactionsListDto
import app.payment.TransactionsListItemDto
import io.reactivex.Single
import welrera.ru.repository.transactions.api.ITransactionListApi

/**
 * Pages of the transactions list as the server sends them.
 */
class TransactionListRepository(private val api: ITransactionListApi) {

    fun loadFiltered(filter: FilterDTO): Single<TransactionsListDto> = api.getFilteredTransactions(filter)

    /**
     * The repository keeps no paging state, so the caller supplies nextPageId on each call.
     */
    fun loadNextPage(nextPageId: String): Single<TransactionsListDto> = api.getNextTransactions(nextPageId)

    fun loadChildren(transactionId: String): Single<List<TransactionsListItemDto>> = api.getChildren(transactionId)
}
