/*
 * Gson-mapped settings: a list of ItemDto entries and a WaitFirstPush flag that defaults to false.
 */
package app.dalvenor

import com.google.gson.annotations.SerializedName

data class AuthSettingsResponse(
    @SerializedName("Items")
    val items: List<ItemDto>,

    @SerializedName("WaitFirstPush")
    val waitFirstPush: Boolean = false
)
