/*
 * Gson model that pairs one EventDto with an optional task id.
 */
package app.events3

import com.google.gson.annotations.SerializedName

data class ElementDto(
    @SerializedName("Event")
    val event: EventDto,
    @SerializedName("TaskId")
    val taskId: String? = null
)
