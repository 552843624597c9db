/*
 * Adapts the transaction list repository to the SytaLioRepository interface. Paging and filtered
 * search both fetch a flat DTO page and pass it through one shared mapping step. That step keeps
 * the page's nextPageId and turns the flat elements into a document tree with the list builder.
 */
package welrera.ru.bl.transactions.list.impl

import app.payment.TransactionsListDto
import app.sytalio.DocumentsProvider
import app.sytalio.SytaLioRepository
import app.sytalio.TransactionsListPage
import app.repository.transactions.TransactionListRepository
import app.transfer.paymenttype.TransactionListBuilder
import io.reactivex.Single

class TransactionsListRepositoryImpl(private val transactionsRepository: TransactionListRepository,
                                     private val transactionsListItemMapper: TransactionListBuilder) : SytaLioRepository {

    /**
     * The mapping runs inside the Single, so it happens only on subscription, and errors from the
     * load pass through unmapped.
     */
    private fun mapToListItems(single: Single<TransactionsListDto>): Single<TransactionsListPage> {
        return single.map { TransactionsListPage(it.nextPageId, transactionsListItemMapper.buildTree(it.elements)) }
    }

    override fun loadNextPage(nextPageId: String): Single<TransactionsListPage> {
        return mapToListItems(transactionsRepository.loadNextPage(nextPageId))
    }

    override fun searchDocuments(filter: DocumentsProvider): Single<TransactionsListPage> {
        // Only the filter's documents are passed on to the repository.
        return mapToListItems(transactionsRepository.loadFiltered(filter.documents))
    }

}
