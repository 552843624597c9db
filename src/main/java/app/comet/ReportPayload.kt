package app.comet

import app.dto.SbpC2CDefaultBankDto
import com.google.gson.annotations.SerializedName

/**
 * Comet message "SBPC2CSetDefaultBank". Result of setting the default SBP bank; null data when the message has no "Data".
 */
class ReportPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: SbpC2CDefaultBankDto? = null

    companion object
}
