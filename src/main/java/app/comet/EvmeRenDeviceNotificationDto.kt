package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Device state of a retail point, sent when its activation code is created and when the device is
 * bound or unbound.
 */
class EvmeRenDeviceNotificationDto(
    @SerializedName("EvmeRenId")
    val evmeRenId: String? = null,
    @SerializedName("DeviceCode")
    val deviceCode: String? = null,
    @SerializedName("DeviceStatus")
    val deviceStatus: String? = null
)
