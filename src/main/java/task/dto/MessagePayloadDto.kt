/*
 * Describes one typed payload entry of a message, decoded from JSON.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * start is read from key "Offset"; data is untyped Any?.
 */
data class MessagePayloadDto(
        @SerializedName("Type")
        var type: String?,
        @SerializedName("Offset")
        var start: Int,
        @SerializedName("Length")
        var length: Int,
        @SerializedName("Data")
        var data: Any?
)
