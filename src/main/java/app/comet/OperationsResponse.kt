/*
 * Wraps one page of search results and exposes its items, the next-page id, and a check for which
 * operation the page belongs to.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import search.dto.SearchResultDto
import search.dto.SearchResultPageDto

class OperationsResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    private lateinit var data: SearchResultPageDto

    /**
     * Compares the page's operationId with exact string equality, so case or whitespace
     * differences count as a mismatch.
     */
    fun matchesOperation(operationId: String): Boolean {
        return data.operationId == operationId
    }

    val items: List<SearchResultDto>
        get() = data.foundItems

    /**
     * Returns the page's next-page id, not an id stored under this name.
     */
    val requestId: String
        get() = data.getNextPageId()

    companion object
}
