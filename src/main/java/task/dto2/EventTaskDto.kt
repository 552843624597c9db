/*
 * Holds an event message and its id, read by Gson from the EventMessage and EventId keys;
 * equality, hash and string form use both nullable fields.
 */
package task.dto2

import com.google.gson.annotations.SerializedName

class EventTaskDto(
    @SerializedName("EventMessage")
    private val eventMessage: String?,
    @SerializedName("EventId")
    private val eventId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTaskDto) return false

        if (eventMessage != other.eventMessage) return false
        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, matching equals, where two nulls count as equal.
        var result = eventMessage?.hashCode() ?: 0
        result = 31 * result + (eventId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventTaskDto(eventMessage=$eventMessage, eventId=$eventId)"
    }
}
