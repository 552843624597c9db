/*
 * Immutable snapshot of one search state as published to subscribers, with helpers that split the
 * found items by kind.
 */
package welrera.ru.bl.chat.search

data class SearchData(
    val foundItems: List<SearchResult>,
    val status: SearchState,
    val isNextPageAvailable: Boolean,
    val resultTotalCount: Int,
    val requestId: String,
) {
    override fun toString(): String = "SearchData = " +
            "${foundItems.size}" +
            " $status" +
            " , total = $resultTotalCount"


    fun getMessages(): List<SearchResult> {
        // Items whose kind is neither MESSAGE nor TASK appear in neither list.
        return foundItems.filter { it.details.type == SearchResultKind.MESSAGE }
    }

    fun getTasks(): List<SearchResult> {
        return foundItems.filter { it.details.type == SearchResultKind.TASK }
    }
}
