package app.comet

import app.dto.SbpC2CDefaultBankDto
import com.google.gson.annotations.SerializedName

/**
 * Comet message "SBPC2CDeleteDefaultBank". Result of deleting the default SBP bank; null data when the message has no "Data".
 */
class RatePayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: SbpC2CDefaultBankDto? = null

    companion object
}
