package search.dto

import task.dto.PerformerDto
import task.dto2.TaskTopicDto
import com.google.gson.annotations.SerializedName

/**
 * Короткое описание найденного объекта
 */
data class SearchResultDetailsDto(
    /** Количество непрочитанных сообщений */
    @SerializedName("HistoriesUnreadByClientCount")
    var unreadMessagesByClientCount: Int? = null,

    /** Признак закрытости задачи */
    @SerializedName("IsClose")
    var isClosed: Boolean?,

    /** Тип */
    @SerializedName("Type")
    var type: String,

    /** Тема заявки */
    @SerializedName("Topic")
    var topic: TaskTopicDto?,

    /** Идентификатор статуса заявки для отображения */
    @SerializedName("DisplayStatus")
    private var displayStatus: Int,

    /** Наименование статуса заявки для отображения */
    @SerializedName("DisplayStatusName")
    var displayStatusName: String,

    /**
     * Исполнитель
     */
    @SerializedName("Performer")
    var performer: PerformerDto?
)
