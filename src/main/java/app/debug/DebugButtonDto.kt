/*
 * Gson model of a debug button: a display name, a request path and an optional method string.
 */
package app.debug

import com.google.gson.annotations.SerializedName

data class DebugButtonDto(
    @SerializedName("name")
    var name: String,

    @SerializedName("requestPath")
    var requestPath: String,

    @SerializedName("method")
    var method: String?
)
