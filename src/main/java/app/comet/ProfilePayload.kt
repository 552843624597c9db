package app.comet

import app.commission2.ShortTransactionCommissionDto
import com.google.gson.annotations.SerializedName

/**
 * Comet message "CalcComissionMobile": the commission computed for the request with id [Data.id].
 * Null data when the message has no "Data".
 */
class ProfilePayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: Data? = null

    class Data(
        @SerializedName("RequestId")
        val id: String? = null,
        @SerializedName("Data")
        val data: ShortTransactionCommissionDto? = null
    )

    companion object
}
