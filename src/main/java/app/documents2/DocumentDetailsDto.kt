/*
 * Gson-mapped document details: size in bytes, file type, optional extension and topic, thumbnail
 * availability, and a message id read from JSON "HistoryId".
 */
package app.documents2

import com.google.gson.annotations.SerializedName
import task.dto2.TaskTopicDto

data class DocumentDetailsDto(
    @SerializedName("Topic")
    val topic: TaskTopicDto?,
    @SerializedName("HistoryId")
    val messageId: String,
    @SerializedName("SizeInBytes")
    val size: Long,
    @SerializedName("IsThumbnailPossible")
    val isThumbnailAvailable: Boolean,
    @SerializedName("FileType")
    val type: String,
    @SerializedName("Extension")
    val fileExtension: String?,
)
