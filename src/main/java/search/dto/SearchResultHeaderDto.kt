package search.dto

import task.dto.AuthorDto
import java.util.Date

/**
 * Заголовок элемента результата поиска
 */
data class SearchResultHeaderDto(
    @F1.c("Id")
    var messageId: String,

    @F1.c("TaskId")
    var taskId: String,

    @F1.c("TimeStamp")
    var time: Date?,

    @F1.c("Author")
    var author: AuthorDto,

    @F1.c("ReadByClient")
    var readByClient: Boolean,

    @F1.c("ServiceRequests")
    var serviceRequests: MutableList<String>?,

    @F1.c("HistoryType")
    var historyType: String
)
