package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "EvmeRenDeviceBinded". Null when the message has no "Data".
 */
class LimitPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: EvmeRenDeviceNotificationDto? = null

    companion object
}
