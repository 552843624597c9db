/*
 * Gson response telling whether a task has attachments, read into hasDocuments.
 */
package app.documents2

import com.google.gson.annotations.SerializedName

data class HasDocumentsResponseDto(
    @SerializedName("TaskId")
    val taskId: String?,
    @SerializedName("HasAttachments")
    val hasDocuments: Boolean
)
