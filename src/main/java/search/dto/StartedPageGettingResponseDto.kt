package search.dto

/**
 * Модель ответа об успешном начале получения страницы
 */
data class StartedPageGettingResponseDto(
    /**
     * Идентификатор операции
     */
    @F1.c("Id")
    var operationId: String,

    /**
     * Идентификатор задачи, если он вернулся (имеет значение, отличное от `null`)
     */
    @F1.c("TaskId") var _taskId: String?
)
