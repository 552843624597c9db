/*
 * Gson model of the first search response. It carries the operation id and filter, an optional
 * task id and next page, and found types and elements.
 */
package search.dto

import com.google.gson.annotations.SerializedName

data class SearchResultFirstDataDto(
    @SerializedName("OperationId")
    var operationId: String,

    @SerializedName("Filter")
    var filter: SearchFilterDto,

    @SerializedName("TaskId")
    var taskId: String?,

    @SerializedName("Next")
    var nextPageId: String?,

    @SerializedName("FoundTypes")
    var foundTypes: List<SearchResultTypeDto>?,

    @SerializedName("Elements")
    var foundItems: List<SearchResultDto>?
)
