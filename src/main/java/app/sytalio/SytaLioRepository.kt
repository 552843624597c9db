package app.sytalio

import io.reactivex.Single

interface SytaLioRepository {
    /**
     * The first page of the documents the filter selects.
     */
    fun searchDocuments(filter: DocumentsProvider): Single<TransactionsListPage>

    /**
     * The page that nextPageId names.
     */
    fun loadNextPage(nextPageId: String): Single<TransactionsListPage>
}
