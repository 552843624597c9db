/*
 * Holds one bank service entry read from configuration JSON through Gson field names.
 */
package app.bankservices

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ids" fills productNames, and "showOnAndroid" fills isShow.
 */
data class BankServiceFromConfigDto(
    @SerializedName("ids") val productNames: List<String>,
    @SerializedName("eventName") val eventName: String,
    @SerializedName("description") val description: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("url") val url: String,
    @SerializedName("showOnAndroid") val isShow: Boolean,
    @SerializedName("prodSys") val productSystem: String,
    @SerializedName("prodGroup") val productGroup: String
)
