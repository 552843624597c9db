package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.evmeren.EvmeRenStatusDto
import app.dto.evmeren.RegisteredEvmeRenDto

/**
 * Comet message "RegisterEvmeRenStatus". Registration result of a retail point; null data when the message has no "Data".
 */
class NotificationPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: Data? = null

    class Data(
        @SerializedName("RequestId")
        val requestId: String? = null,
        @SerializedName("EvmeRen")
        val evmeRen: RegisteredEvmeRenDto? = null,
        @SerializedName("Status")
        val status: EvmeRenStatusDto? = null
    )

    companion object
}
