/*
 * Device code payload in which the JSON key EvmeRenId maps to the non-null pointId. DeviceCode and
 * DeviceStatus are nullable strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EvmeRenDeviceCodeCreatedCometDto(
    @SerializedName("EvmeRenId")
    var pointId: String,
    @SerializedName("DeviceCode")
    var code: String? = null,
    @SerializedName("DeviceStatus")
    var status: String? = null
)
