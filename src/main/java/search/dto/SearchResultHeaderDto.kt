package search.dto

import task.dto.AuthorDto
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Заголовок элемента результата поиска
 */
data class SearchResultHeaderDto(
    @SerializedName("Id")
    var messageId: String,

    @SerializedName("TaskId")
    var taskId: String,

    @SerializedName("TimeStamp")
    var time: Date?,

    @SerializedName("Author")
    var author: AuthorDto,

    @SerializedName("ReadByClient")
    var readByClient: Boolean,

    @SerializedName("ServiceRequests")
    var serviceRequests: MutableList<String>?,

    @SerializedName("HistoryType")
    var historyType: String
)
