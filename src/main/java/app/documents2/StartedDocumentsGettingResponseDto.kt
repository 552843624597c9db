/*
 * Response to a started document search: the operation id from JSON "Id", an optional task id and
 * the filter.
 */
package app.documents2

import com.google.gson.annotations.SerializedName

data class StartedDocumentsGettingResponseDto(
    @SerializedName("Id")
    val operationId: String,
    @SerializedName("TaskId")
    val taskId: String?,
    @SerializedName("Filter")
    val filter: DocumentFilterDto
)
