package app.transactions

import io.reactivex.Observable

interface TransactionStream {
    /**
     * A single stream mixes all TransactionRef subtypes, so subscribers must branch on type.
     */
    val observeTransactions: Observable<TransactionRef>
}
