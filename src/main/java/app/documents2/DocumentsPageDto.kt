/*
 * One result page of a document search: operation and optional task ids, the filter, nullable
 * documents, and this page's and the next page's ids.
 */
package app.documents2

import com.google.gson.annotations.SerializedName

data class DocumentsPageDto(
    @SerializedName("OperationId")
    val operationId: String,
    @SerializedName("TaskId")
    val taskId: String?,
    @SerializedName("Filter")
    val filter: DocumentFilterDto,
    @SerializedName("Elements")
    val documents: List<DocumentDto>?,
    @SerializedName("PageId")
    val pageId: String?,
    @SerializedName("Next")
    val nextPageId: String?,
)
