/*
 * Keys a typing event by task id and converts its DTO to a TypingEvent with a converter that the
 * caller supplies.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.TypingEvent
import app.chat.dto.TypingEventDto
import app.converter.Converter

class PaymentItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    lateinit var data: TypingEventDto
        private set

    override val taskId: String
        get() = data.taskId

    /**
     * Delegates to mapper on every call and does no caching.
     */
    fun toDomain(mapper: Converter<TypingEventDto, TypingEvent>): TypingEvent {
        return mapper.convert(data)
    }

    companion object
}
