/*
 * Gson model of an outgoing message: text, attachments, service request strings, an optional
 * question id and event task, source task id, group name and client visibility flag. Only the
 * attachments list is declared non-null.
 */
package message.dto

import com.google.gson.annotations.SerializedName
import task.dto.AttachmentToAddDto
import task.dto2.EventTaskDto

data class OutputMessageDto(
    @SerializedName("Text") val text: String?,
    @SerializedName("Attachments") val attachments: List<AttachmentToAddDto>,
    @SerializedName("ServiceRequests") val serviceRequests: List<String>?,
    @SerializedName("AutoQuestionId") val questionId: String?,
    @SerializedName("Event") val eventTask: EventTaskDto?,
    @SerializedName("FromTaskId") val fromTaskId: String?,
    @SerializedName("RelatedGroupName") val relatedGroupName: String?,
    @SerializedName("VisibleForClient") val visibleForClient: Boolean?,
)
