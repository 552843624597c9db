/*
 * The kind of transaction reference that marks a transaction as repeated, carrying only its id.
 */
package app.transactions

class RepeatTransaction(transactionId: String) : TransactionRef(transactionId)
