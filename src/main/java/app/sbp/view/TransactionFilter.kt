/*
 * Decides whether one transaction of type T passes, returning true when it matches.
 */
package app.sbp.view

interface TransactionFilter<T> {
    fun matches(transaction: T): Boolean
}
