package app.sytalio

import io.reactivex.Single

interface SytaLioRepository {
    /**
     * filter may be null, and the emitted item may also be null.
     */
    fun searchDocuments(filter: DocumentsProvider?): Single<TransactionListItem?>

    /**
     * nextPageId is nullable; the emitted item may be null.
     */
    fun loadNextPage(nextPageId: String?): Single<TransactionListItem?>
}
