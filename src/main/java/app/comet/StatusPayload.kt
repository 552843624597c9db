package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.evmeren.EvmeRenStatusDto

/**
 * Comet message "EvmeRenStatusChanged". New status of a retail point; null data when the message has no "Data".
 */
class StatusPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: Data? = null

    class Data(
        @SerializedName("EvmeRenId")
        val evmeRenId: String? = null,
        @SerializedName("Status")
        val status: EvmeRenStatusDto? = null
    )

    companion object
}
