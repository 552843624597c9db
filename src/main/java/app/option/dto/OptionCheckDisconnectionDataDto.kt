/*
 * Text and code from a disconnection check; both stay null when their keys are absent.
 */
package app.option.dto

import com.google.gson.annotations.SerializedName

data class OptionCheckDisconnectionDataDto(
    @SerializedName("Text")
    var text: String? = null,

    @SerializedName("Code")
    var code: String? = null
)
