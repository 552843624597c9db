/*
 * Sealed base for transaction references; subclasses outside this package and module are not
 * allowed.
 */
package app.transactions

sealed class TransactionRef(val transactionId: String)
