package deletion

import app.repository.transactions.TransactionRepository
import app.transactions.TransactionDeleter
import app.transactions.TransactionListener
import io.reactivex.Completable

/**
 * Deletes a transaction on the backend and, once that succeeded, tells the listener, so open
 * lists drop the transaction.
 */
class TransactionDeleterImpl(
    private val transactionDetailsRepository: TransactionRepository,
    private val transactionActionNotificationEmitter: TransactionListener,
) : TransactionDeleter {

    override fun deleteTransaction(transactionId: String): Completable =
        transactionDetailsRepository.deleteTransaction(transactionId)
            .doOnComplete { transactionActionNotificationEmitter.onTransactionDeleted(transactionId) }
}
