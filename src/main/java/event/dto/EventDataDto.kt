package event.dto

import com.google.gson.annotations.SerializedName

/**
 * The text of an event pushed to the client; any of it may be absent.
 */
data class EventDataDto(
    @SerializedName("Title") var title: String?,
    @SerializedName("Note") var note: String?,
    @SerializedName("Link") var link: String?
)
