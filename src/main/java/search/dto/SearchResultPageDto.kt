/*
 * Gson model of one page of search results for an operation, with its elements.
 */
package search.dto

import com.google.gson.annotations.SerializedName

/**
 * Страница результатов
 */
data class SearchResultPageDto(
    @SerializedName("OperationId")
    var operationId: String,

    @SerializedName("PageId")
    var pageId: String,

    @SerializedName("Next")
    private var _nextPageId: String? = null,

    @SerializedName("Elements")
    var foundItems: MutableList<SearchResultDto>
) {
    /**
     * Идентификатор следующей страницы или "", если следующей страницы нет.
     */
    fun getNextPageId(): String {
        // A missing or null "Next" value becomes an empty string, so callers test for emptiness
        // rather than null.
        return _nextPageId ?: ""
    }
}
