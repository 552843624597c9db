/*
 * Describes one message control decoded from JSON.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * data is typed Any?, so it holds whatever map, list, number or string Gson parsed; actionType
 * reads key "Type".
 */
data class MessageControlsDto(
        @SerializedName("Id")
        var id: String,
        @SerializedName("Text")
        var text: String?,
        @SerializedName("Data")
        var data: Any?,
        @SerializedName("Type")
        var actionType: String,
        @SerializedName("ViewType")
        var viewType: String
)
