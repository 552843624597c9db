/*
 * Gson model for a debug text field: a label name, an optional default value, an optional input
 * type and its request parameter.
 */
package app.debug

import com.google.gson.annotations.SerializedName

data class DebugTextInputDto(
    @SerializedName("name")
    var name: String,

    @SerializedName("defaultValue")
    var defaultValue: String?,

    @SerializedName("inputType")
    var inputType: String?,

    @SerializedName("requestParameter")
    var requestParameter: DebugRequestParameterDto
)
