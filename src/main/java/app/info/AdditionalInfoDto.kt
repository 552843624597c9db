/*
 * Gson-mapped pair of a level and a text, both nullable.
 */
package app.info

import com.google.gson.annotations.SerializedName

data class AdditionalInfoDto(
    @SerializedName("Level")
    val level: String?,
    @SerializedName("Text")
    val text: String?
)
