/*
 * Wrapper holding a raw, nullable Status string rather than an enum.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CometStatusDto(
    @SerializedName("Status")
    val status: String? = null
)
