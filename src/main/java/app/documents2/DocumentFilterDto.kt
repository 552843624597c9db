/*
 * Gson search filter: optional text, file and author type lists, and a date range; any field may
 * be null.
 */
package app.documents2

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DocumentFilterDto(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("FileTypes")
    val types: List<String>?,
    @SerializedName("AuthorTypes")
    val authors: List<String>?,
    @SerializedName("StartDate")
    val startDate: Date?,
    @SerializedName("EndDate")
    val endDate: Date?,
)
