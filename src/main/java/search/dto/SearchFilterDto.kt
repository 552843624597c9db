package search.dto

/**
 * Фильтр поиска
 */
data class SearchFilterDto(
    /**
     * Строка поиска
     */
    @F1.c("Text")
    val queryText: String
)
