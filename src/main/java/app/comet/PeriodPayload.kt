package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "EvmeRenDeviceUnbinded". Null when the message has no "Data".
 */
class PeriodPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: EvmeRenDeviceNotificationDto? = null

    companion object
}
