/*
 * Keeps a cursor over message search results and turns each navigation step or search state update
 * into a SearchAction. onSearchStateChanged loads result pages and, on the first ResultReady after
 * a reset, selects index 0. After that, next and previous move the cursor. Every public method
 * synchronizes on the instance because all of them share the list, the index and the end flag.
 */
package app.di.factory2

import welrera.ru.bl.chat.search.SearchData
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.bl.chat.search.SearchState

class SearchNavigator {
    private val results: MutableList<SearchResult> = mutableListOf()
    /**
     * A value of -1 means no selection; it becomes 0 when the first result page arrives.
     */
    var currentIndex: Int = -1
        private set
    var state: SearchState = SearchState.NotActive
        private set
    /**
     * Set only on the first ResultReady after a reset, and caps how far stepForward can go.
     */
    var resultCount: Int = 0
        private set
    /**
     * Set by checkAtEnd during next(); a later ResultReady reads it and answers PendingAction.
     */
    private var atEnd: Boolean = false
    private var query: String = ""
    /**
     * Empty means nothing is selected yet, so the next ResultReady selects the first match.
     */
    private var currentMessage: String = ""

    private fun stepForward(): Boolean {
        if (results.isEmpty() || currentIndex >= results.size || currentIndex >= resultCount) return false
        currentIndex++
        currentMessage = results[currentIndex].header.messageId
        // The index has already moved, so a blank id yields NoopAction with the cursor still
        // advanced.
        return currentMessage.isNotBlank()
    }

    private fun stepBack(): Boolean {
        if (currentIndex == 0 || results.isEmpty()) return false
        currentIndex--
        currentMessage = results[currentIndex].header.messageId
        return currentMessage.isNotBlank()
    }

    private val isCurrentMessageEmpty: Boolean
        get() = currentMessage.isEmpty()

    private fun applySearchState(searchData: SearchData) {
        results.clear()
        results.addAll(searchData.foundItems)
        state = searchData.status
    }

    private fun selectFirstMatch() {
        val first = results.firstOrNull()
        currentMessage = first?.header?.messageId ?: ""
        currentIndex = 0
    }

    private fun reset() {
        resultCount = 0
        currentIndex = -1
        currentMessage = ""
        atEnd = false
        results.clear()
    }

    /**
     * With 10 results, index 7 gives 7 + 3 = 10 >= 10, so the highlight asks for the next page.
     */
    private val isNearEnd: Boolean
        get() = (currentIndex + 3) >= results.size

    @Synchronized
    fun previous(): SearchAction {
        return if (stepBack()) {
            SearchAction.HighlightMessage(query, currentMessage, currentIndex, false)
        } else {
            SearchAction.NoopAction
        }
    }

    @Synchronized
    fun next(): SearchAction {
        return when {
            // checkAtEnd runs first so that stepForward never steps past the last loaded index.
            checkAtEnd() -> SearchAction.EndOfListAction
            stepForward() -> SearchAction.HighlightMessage(
                query,
                currentMessage,
                currentIndex,
                isNearEnd
            )
            else -> SearchAction.NoopAction
        }
    }

    @Synchronized
    fun onSearchStateChanged(searchState: SearchData): SearchAction {
        return when(searchState.status) {
            SearchState.Error -> {
                SearchAction.ErrorAction
            }
            SearchState.ResultReady -> {
                applySearchState(searchState)
                if (isCurrentMessageEmpty) {
                    query = searchState.requestId
                    resultCount = searchState.resultTotalCount
                    selectFirstMatch()
                    SearchAction.LoadMessagesFromSearchResult(searchState.requestId, currentMessage)
                } else if (isAtEnd) {
                    SearchAction.PendingAction
                } else {
                    SearchAction.NoopAction
                }
            }
            SearchState.QueryTooShort,
            SearchState.NotActive,
            SearchState.NothingFound -> {
                // reset leaves state untouched, so the status set here survives.
                state = searchState.status
                reset()
                SearchAction.ClearAction
            }
            SearchState.WaitingForFirstResult -> {
                // resetSearch sets NotActive, and the next line overwrites it with
                // WaitingForFirstResult.
                resetSearch()
                state = searchState.status
                SearchAction.LoadingAction
            }
        }
    }

    @Synchronized
    fun resetSearch() {
        state = SearchState.NotActive
        reset()
    }

    private val isAtEnd: Boolean
        get() = atEnd

    private fun checkAtEnd(): Boolean {
        atEnd = results.isNotEmpty() && currentIndex == results.size - 1
        return atEnd
    }
}
