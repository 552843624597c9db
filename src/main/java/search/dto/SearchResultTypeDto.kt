package search.dto

/**
 * Тип найденного объекта
 */
data class SearchResultTypeDto(
    /**
     * Тип найденного объекта
     */
    @F1.c("FoundObjectType")
    var type: String,

    /**
     * Локализованное представление типа найденного объекта
     */
    @F1.c("Name")
    var name: String,

    /**
     * Приоритет
     */
    @F1.c("Priority")
    var priority: Int,

    /**
     * Идентификатор страницы, с которой надо начать показ
     */
    @F1.c("StartPageId")
    var startPageId: String,

    /**
     * Количество
     */
    @F1.c("FoundCount")
    var count: Int
)
