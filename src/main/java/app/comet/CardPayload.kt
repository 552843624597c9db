package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.C2GPaymentStatusChangedDto

/**
 * Comet message "C2GPaymentStatusChanged". Null when the message has no "Data".
 */
class CardPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: C2GPaymentStatusChangedDto? = null

    companion object
}
