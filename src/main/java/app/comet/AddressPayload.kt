package app.comet

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * Comet message "NSPKC2CPayComissionInfo". The data is kept as raw JSON; null when the message has no "Data".
 */
class AddressPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: JsonObject? = null

    companion object
}
