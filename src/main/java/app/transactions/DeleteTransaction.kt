/*
 * The kind of transaction reference that marks a transaction as deleted, carrying only its id.
 */
package app.transactions

class DeleteTransaction(transactionId: String) : TransactionRef(transactionId)
