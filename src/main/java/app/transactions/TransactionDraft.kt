/*
 * The kind of transaction reference for a saved draft, carrying its status, amount and payment
 * purpose.
 */
package app.transactions

import documents.status.DocumentStatus

class TransactionDraft(
    transactionId: String,
    val status: DocumentStatus,
    val amount: Double,
    val paymentPurpose: String
) : TransactionRef(transactionId)
