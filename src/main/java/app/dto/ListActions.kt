/*
 * One entry in the ErrorInfoSbpC2CTransaction action list, made of a display text and an action
 * string. Both are nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ListActions(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("action")
    var action: String? = null
)
