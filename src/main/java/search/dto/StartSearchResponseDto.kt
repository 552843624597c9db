package search.dto

/**
 * Модель ответа об успешности начала поиска данных
 */
data class StartSearchResponseDto(
    /**
     * Идентификатор операции
     */
    @F1.c("Id")
    val operationId: String,

    @F1.c("Filter")
    /**
     * Фильтр
     */
    val filter: SearchFilterDto,

    /**
     * Идентификатор задачи, если он вернулся (имеет значение, отличное от `null`)
     */
    @F1.c("TaskId") val _taskId: String?
)
