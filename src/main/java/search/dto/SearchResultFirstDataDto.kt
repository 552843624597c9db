package search.dto

/**
 * Filter is required, but the next page and both lists may be null, so callers must handle them.
 */
data class SearchResultFirstDataDto(
    @F1.c("OperationId")
    var operationId: String,

    @F1.c("Filter")
    var filter: SearchFilterDto,

    @F1.c("TaskId")
    var taskId: String?,

    @F1.c("Next")
    var nextPageId: String?,

    @F1.c("FoundTypes")
    var foundTypes: List<SearchResultTypeDto>?,

    @F1.c("Elements")
    var foundItems: List<SearchResultDto>?
)
