/*
 * Gson model of an event payload: request id, event name and optional event data.
 */
package event.dto

import com.google.gson.annotations.SerializedName

data class ZenveVexEventsDataDto(
    @SerializedName("RequestId") var requestPushId: String,
    @SerializedName("EventName") var eventName: String,
    @SerializedName("Data") var data: EventDataDto?
)
