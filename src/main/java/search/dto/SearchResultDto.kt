package search.dto

import task.dto.TaskElementContentDto
import com.google.gson.annotations.SerializedName

/**
 * Элемент результата поиска
 */
data class SearchResultDto(
    @SerializedName("Header")
    var header: SearchResultHeaderDto,

    @SerializedName("Content")
    var content: TaskElementContentDto,

    @SerializedName("Details")
    var details: SearchResultDetailsDto
)
