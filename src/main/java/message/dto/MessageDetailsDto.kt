/*
 * Gson model pairing an event type with its event data string, either possibly null.
 */
package message.dto

import com.google.gson.annotations.SerializedName

data class MessageDetailsDto(
    @SerializedName("EventType") val eventType: String?,
    @SerializedName("EventData") val eventData: String?,
)
