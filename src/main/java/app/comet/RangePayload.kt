package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.SBPC2BStatusInfoDto

/**
 * Comet message "SBPC2BStatusInfo". Null when the message has no "Data".
 */
class RangePayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: SBPC2BStatusInfoDto? = null

    companion object
}
