/*
 * Callbacks for deleted and repeated transactions and saved drafts; onDraftSaved takes the same
 * data that TransactionDraft holds.
 */
package app.transactions

import documents.status.DocumentStatus

interface TransactionListener {
    fun onTransactionDeleted(transactionId: String)
    fun onTransactionRepeated(transactionId: String)
    fun onDraftSaved(id: String, status: DocumentStatus, amount: Double, purpose: String)
}
