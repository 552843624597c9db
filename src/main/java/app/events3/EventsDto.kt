/*
 * Gson model for a page of events, with the unread count and an optional "Next" id.
 */
package app.events3

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without a constructor, and a missing "Elements"
 * leaves elements null despite its type.
 */
data class EventsDto(
    @SerializedName("UnreadCount")
    val unreadCount: Int,
    @SerializedName("Elements")
    val elements: List<ElementDto>,
    @SerializedName("Next")
    val nextId: String?
)
