package documents

/**
 * The signing screens list documents with the rows of the transaction documents.
 */
typealias DocumentItem = app.transaction.document.DocumentItem
