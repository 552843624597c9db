/*
 * Emits transaction references, which subscribers tell apart by their subtype.
 */
package app.transactions

import io.reactivex.Observable

interface TransactionStream {
    fun observeTransactions(): Observable<TransactionRef>
}
