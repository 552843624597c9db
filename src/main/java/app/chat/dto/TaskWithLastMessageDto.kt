/*
 * Gson model of a task with its latest message: the message text, date, type and read flag, the
 * author's name, role and avatar, and the attached files, payload, controls, recommendations,
 * status, performer and event fields. Every field is nullable, so any key the JSON omits is left
 * null.
 */
package app.chat.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.welrera.core.network.adapters.DateAdapter
import task.dto.AttachedFileDto
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.PerformerDto
import task.dto.RecommendationControlDto
import java.util.Date

/**
 * JSON key ThemeId fills taskId and Id fills messageId; NewTalkDto reads taskId to build
 * taskThemeId. Only dateMessage is parsed by DateAdapter through JsonAdapter instead of Gson's
 * default date handling.
 */
data class TaskWithLastMessageDto(
    @SerializedName("ThemeId")
    val taskId: String?,
    @SerializedName("Id")
    val messageId: String?,
    @SerializedName("IsRead")
    val isRead: Boolean?,
    @SerializedName("TextMessage")
    val textMessage: String?,
    @SerializedName("DateMessage")
    @JsonAdapter(DateAdapter::class)
    val dateMessage: Date?,
    @SerializedName("HistoryType")
    val historyType: String?,
    @SerializedName("AuthorId")
    val authorId: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("Role")
    val role: String?,
    @SerializedName("IsClose")
    val isClose: Boolean?,
    @SerializedName("AvatarId")
    val avatarId: String?,
    @SerializedName("Files")
    val attachedFiles: List<AttachedFileDto>?,
    @SerializedName("Payload")
    val payload: List<List<MessagePayloadDto>>?,
    @SerializedName("Controls")
    val controls: List<List<MessageControlsDto>>?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Recommendations")
    val recommendations: RecommendationControlDto?,
    @SerializedName("CompanyId")
    val companyId: String?,
    @SerializedName("Performer")
    val performer: PerformerDto?,
    @SerializedName("EventType")
    val eventType: String?,
    @SerializedName("EventData")
    val eventData: String?,
    @SerializedName("ServiceRequests")
    val serviceRequests: List<String>?,
)
