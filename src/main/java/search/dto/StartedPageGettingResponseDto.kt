package search.dto

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа об успешном начале получения страницы
 */
data class StartedPageGettingResponseDto(
    /**
     * Идентификатор операции
     */
    @SerializedName("Id")
    var operationId: String,

    /**
     * Идентификатор задачи, если он вернулся (имеет значение, отличное от `null`)
     */
    @SerializedName("TaskId") var _taskId: String?
)
