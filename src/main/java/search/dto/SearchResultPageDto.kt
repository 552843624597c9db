package search.dto

/**
 * Страница результатов
 */
data class SearchResultPageDto(
    @F1.c("OperationId")
    var operationId: String,

    @F1.c("PageId")
    var pageId: String,

    @F1.c("Next")
    private var _nextPageId: String? = null,

    @F1.c("Elements")
    var foundItems: MutableList<SearchResultDto>
) {
    /**
     * Идентификатор следующей страницы или "", если следующей страницы нет.
     */
    fun getNextPageId(): String {
        // A missing and an empty next page id both come out as "", so callers cannot tell them
        // apart.
        return _nextPageId ?: ""
    }
}
