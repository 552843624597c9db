/*
 * States published by the documents storage, in the order Loading, then a result or an error that
 * carries its retry action.
 */
package welrera.ru.bl.chat.docsStorage

import documents.Document

sealed class SearchState {
    object Loading : SearchState()

    data class Loaded(val documents: List<Document>, val isNextPageAvailable: Boolean) :
        SearchState() {
        /**
         * Prints only counts, for example "Docs=3, GotNextPage=true", instead of every document.
         */
        override fun toString(): String {
            return listOf("Docs" to documents.size, "GotNextPage" to isNextPageAvailable)
                .joinToString { (k, v) -> "$k=$v" }
        }
    }

    data class ErrorStateWithRetry(val retryAction: SearchRetryAction, val error: Throwable?) :
        SearchState()

    data class HasDocumentsCheckResult(
        @Suppress("MemberVisibilityCanBePrivate")
        val hasDocuments: Boolean,
        @Suppress("MemberVisibilityCanBePrivate")
        val taskId: String
    ) : SearchState()
}
