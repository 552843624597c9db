package search.dto

import task.dto.TaskElementContentDto

/**
 * Элемент результата поиска
 */
data class SearchResultDto(
    @F1.c("Header")
    var header: SearchResultHeaderDto,

    @F1.c("Content")
    var content: TaskElementContentDto,

    @F1.c("Details")
    var details: SearchResultDetailsDto
)
