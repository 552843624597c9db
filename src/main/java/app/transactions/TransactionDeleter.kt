/*
 * Deletes one transaction by id and signals only success or failure.
 */
package app.transactions

import io.reactivex.Completable

interface TransactionDeleter {
    fun deleteTransaction(transactionId: String): Completable
}
