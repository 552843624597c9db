package app.comet

import com.google.gson.annotations.SerializedName
import dto.BelriTraDto

/**
 * Comet message "BelriTraShareRequestResult". Stays without data when the message has no "Data".
 */
class ReferencePayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: BelriTraDto? = null

    companion object
}
