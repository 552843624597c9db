package search.dto

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа об успешности начала поиска данных
 */
data class StartSearchResponseDto(
    /**
     * Идентификатор операции
     */
    @SerializedName("Id")
    val operationId: String,

    @SerializedName("Filter")
    /**
     * Фильтр
     */
    val filter: SearchFilterDto,

    /**
     * Идентификатор задачи, если он вернулся (имеет значение, отличное от `null`)
     */
    @SerializedName("TaskId") val _taskId: String?
)
