/*
 * Holds the header of one task history element: identifiers, timestamp, read flags, author and
 * history type.
 */
package task.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * time is a nullable Date parsed with the date format of the Gson instance in use; readByClient
 * and readByPerformer are primitive Booleans, so an absent key leaves them false. messageId reads
 * key "Id".
 */
data class TaskElementHeaderDto(
        @SerializedName("Id")
        var messageId: String,
        @SerializedName("TaskId")
        var taskId: String,
        @SerializedName("TimeStamp")
        var time: Date?,
        @SerializedName("ReadByClient")
        var readByClient: Boolean,
        @SerializedName("Author")
        var author: AuthorDto,
        @SerializedName("HistoryType")
        var historyType: String,
        @SerializedName("ReadByPerformer")
        var readByPerformer: Boolean
)
