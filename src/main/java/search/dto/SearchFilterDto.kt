package search.dto

import com.google.gson.annotations.SerializedName

/**
 * Фильтр поиска
 */
data class SearchFilterDto(
    /**
     * Строка поиска
     */
    @SerializedName("Text")
    val queryText: String
)
