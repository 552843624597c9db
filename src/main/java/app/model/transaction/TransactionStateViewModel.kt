/*
 * Holds a document status, its modification date and an optional importedFrom text.
 */
package app.model.transaction

import documents.status.DocumentStatus
import java.util.Date

data class TransactionStateViewModel(
    val state: DocumentStatus,
    val modificationDate: Date,
    val importedFrom: String = ""
)
