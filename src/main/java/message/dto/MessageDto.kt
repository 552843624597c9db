/*
 * Gson model of a message made of a task header, task content and event details, all three
 * declared non-null.
 */
package message.dto

import com.google.gson.annotations.SerializedName
import task.dto.TaskElementContentDto
import task.dto.TaskElementHeaderDto

data class MessageDto(
    @SerializedName("Header") var header: TaskElementHeaderDto,
    @SerializedName("Content") var content: TaskElementContentDto,
    @SerializedName("Details") var details: MessageDetailsDto
)
