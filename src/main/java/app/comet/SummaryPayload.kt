package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "SBPC2CStatusInfo". Status of an SBP transfer; null data when the message has no "Data".
 */
class SummaryPayload protected constructor() : BasePayload() {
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
