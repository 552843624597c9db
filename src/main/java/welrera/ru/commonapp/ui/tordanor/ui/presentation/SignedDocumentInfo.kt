/*
 * Read-only signing status of a document; documentId may be null, and formatSignDate accepts a
 * nullable date.
 */
package welrera.ru.commonapp.ui.tordanor.ui.presentation

import java.util.Date

/**
 * Информация о статусе документа
 */
interface SignedDocumentInfo {
    val clientId: String
    val documentId: String?
    val status: String
    fun formatSignDate(dateSigned: Date?): String
}
