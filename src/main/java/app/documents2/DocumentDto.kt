/*
 * One document entry as Gson reads it: a task-element header and content, plus the document's
 * details.
 */
package app.documents2

import com.google.gson.annotations.SerializedName
import task.dto.TaskElementContentDto
import task.dto.TaskElementHeaderDto

data class DocumentDto(
    @SerializedName("Header")
    val header: TaskElementHeaderDto,
    @SerializedName("Content")
    val content: TaskElementContentDto,
    @SerializedName("Details")
    val details: DocumentDetailsDto
)
