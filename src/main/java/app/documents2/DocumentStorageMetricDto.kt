/*
 * Gson payload for a document storage event: a required event type plus optional task, search and
 * attachment ids.
 */
package app.documents2

import com.google.gson.annotations.SerializedName

data class DocumentStorageMetricDto(
    @SerializedName("EventType")
    val type: String,
    @SerializedName("TaskId")
    val taskId: String?,
    @SerializedName("SearchId")
    val operationId: String?,
    @SerializedName("AttachmentId")
    val attachmentId: String?,
)
