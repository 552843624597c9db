/*
 * Gson-mapped entry that pairs an AuthType string and a Selected flag with its list of AlertDto.
 */
package app.dalvenor

import com.google.gson.annotations.SerializedName

data class ItemDto(
    @SerializedName("AuthType")
    val authType: String,

    @SerializedName("Selected")
    val selected: Boolean = false,

    @SerializedName("Alerts")
    val alerts: List<AlertDto>,
)
