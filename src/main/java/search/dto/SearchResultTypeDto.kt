package search.dto

import com.google.gson.annotations.SerializedName

/**
 * Тип найденного объекта
 */
data class SearchResultTypeDto(
    /**
     * Тип найденного объекта
     */
    @SerializedName("FoundObjectType")
    var type: String,

    /**
     * Локализованное представление типа найденного объекта
     */
    @SerializedName("Name")
    var name: String,

    /**
     * Приоритет
     */
    @SerializedName("Priority")
    var priority: Int,

    /**
     * Идентификатор страницы, с которой надо начать показ
     */
    @SerializedName("StartPageId")
    var startPageId: String,

    /**
     * Количество
     */
    @SerializedName("FoundCount")
    var count: Int
)
