package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "SBPC2CSetDefaultBank". Result of setting the default SBP bank; null data when the message has no "Data".
 */
class ReportPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: Data? = null

    class Data(
        @SerializedName("OperationId")
        val operationId: String? = null,
        @SerializedName("Status")
        val status: String? = null
    )

    companion object
}
