package search.dto

import task.dto.PerformerDto
import task.dto2.TaskTopicDto

/**
 * Короткое описание найденного объекта
 */
data class SearchResultDetailsDto(
    /** Количество непрочитанных сообщений */
    @F1.c("HistoriesUnreadByClientCount")
    var unreadMessagesByClientCount: Int? = null,

    /** Признак закрытости задачи */
    @F1.c("IsClose")
    var isClosed: Boolean?,

    /** Тип */
    @F1.c("Type")
    var type: String,

    /** Тема заявки */
    @F1.c("Topic")
    var topic: TaskTopicDto?,

    /** Идентификатор статуса заявки для отображения */
    @F1.c("DisplayStatus")
    private var displayStatus: Int,

    /** Наименование статуса заявки для отображения */
    @F1.c("DisplayStatusName")
    var displayStatusName: String,

    /**
     * Исполнитель
     */
    @F1.c("Performer")
    var performer: PerformerDto?
)
