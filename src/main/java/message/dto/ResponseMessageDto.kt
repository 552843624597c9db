package message.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.welrera.core.network.adapters.DateAdapter
import task.dto.AttachedFileDto
import java.util.Date

/**
 * Gson fills absent keys without Kotlin checks, so canClientContinue becomes false and
 * fenviTecState null.
 */
data class ResponseMessageDto(
    @SerializedName("Id") var id: String,
    @SerializedName("ThemeId") var taskId: String,
    @SerializedName("DateMessage") @JsonAdapter(DateAdapter::class) var time: Date?,
    @SerializedName("TextMessage") var textMessage: String?,
    @SerializedName("Files") var attachedFiles: List<AttachedFileDto>?,
    @SerializedName("CanClientContinue") var canClientContinue: Boolean,
    @SerializedName("EvaluateButtonsStateV2") var fenviTecState: String,
    @SerializedName("EvaluateButtonsTitle") var ratingButtonsTitle: String?,
)
