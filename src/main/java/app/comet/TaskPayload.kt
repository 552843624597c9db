package app.comet

import app.chat.dto.NewTalkDto
import app.chat.dto.TaskWithLastMessageDto
import app.converter.Converter
import app.events3.EventDto
import com.google.gson.annotations.SerializedName

/**
 * Comet message "NewTalk": a new chat task, with the event that announces it. Null data when the
 * message has no "Data".
 */
class TaskPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: NewTalkDto? = null

    val taskData: TaskWithLastMessageDto?
        get() = data?.taskWithLastMessage

    /**
     * Throws when the message has no event; check [hasAccountInfo] first.
     */
    val accountInfo: EventDto
        get() = data!!.event!!

    fun hasCounterparty(): Boolean = data != null

    fun hasCounterpartyWithId(companyId: String?): Boolean = taskData?.companyId == companyId

    fun hasTitle(): Boolean = data?.taskThemeId.isNullOrEmpty().not()

    fun hasAccountInfo(): Boolean = data?.event != null

    fun <T> mapCounterparty(mapper: Converter<TaskWithLastMessageDto, T>): T? = taskData?.let { mapper.convert(it) }

    companion object
}
