/*
 * Names what a failed request should repeat: a search with its filter and task, or a task's
 * has-documents check.
 */
package welrera.ru.bl.chat.docsStorage

import documents.DocumentFilter

sealed class SearchRetryAction {
    data class Search(val filter: DocumentFilter, val taskId: String) : SearchRetryAction()

    data class CheckHasDocuments(val taskId: String) : SearchRetryAction()

    object Refresh : SearchRetryAction()
}
