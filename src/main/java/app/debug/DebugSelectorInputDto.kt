/*
 * Gson model for a debug selector: its list of choices and the request parameter it is tied to.
 */
package app.debug

import com.google.gson.annotations.SerializedName

data class DebugSelectorInputDto(
    @SerializedName("choices")
    var choices: List<DebugChoiceDto>,

    @SerializedName("requestParameter")
    var requestParameter: DebugRequestParameterDto
)
