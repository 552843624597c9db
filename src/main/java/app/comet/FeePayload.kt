package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "EvmeRenDeviceCodeCreated". Null when the message has no "Data".
 */
class FeePayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: EvmeRenDeviceNotificationDto? = null

    companion object
}
