/*
 * Outcomes a search navigator hands its caller: bare signals as singleton objects, plus two data
 * classes that carry search and message ids.
 */
package app.di.factory2

sealed class SearchAction {
    object ClearAction : SearchAction()
    object NoopAction : SearchAction()
    object PendingAction : SearchAction()
    object ErrorAction : SearchAction()
    object LoadingAction : SearchAction()
    object EndOfListAction : SearchAction()
    /**
     * loadNextSearchResultPage tells the caller to request more results.
     */
    data class HighlightMessage(
        val searchId: String,
        val highlightedMessageId: String,
        val highlightedMessagePosition: Int,
        val loadNextSearchResultPage: Boolean,
    ) : SearchAction()

    data class LoadMessagesFromSearchResult(val searchId: String, val highlightedMessageId: String) : SearchAction()
}
