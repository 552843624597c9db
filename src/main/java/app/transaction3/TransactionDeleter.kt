/*
 * Deletes a transaction through the repository and, once the deletion completes, notifies the
 * listener with the same id.
 */
package app.transaction3

import app.repository.transactions.TransactionRepository
import app.transactions.TransactionListener
import io.reactivex.Completable

class TransactionDeleter(
        private val transactionDetailsRepository: TransactionRepository,
        private val transactionActionNotificationEmitter: TransactionListener
) : app.transactions.TransactionDeleter {

    private fun emitTransactionDeleted(transactionId: String) {
        transactionActionNotificationEmitter.onTransactionDeleted(transactionId)
    }

    override fun deleteTransaction(
        transactionId: String
    ): Completable {
        // doOnComplete fires only on success, so a failed or disposed delete sends no
        // notification. Nothing runs until the Completable is subscribed.
        return transactionDetailsRepository.deleteTransaction(transactionId)
            .doOnComplete {
                emitTransactionDeleted(transactionId)
            }
    }
}
