package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.C2GPaymentDataDto

/**
 * Comet message "C2GPaymentData". Null when the message has no "Data".
 */
class AccountPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: C2GPaymentDataDto? = null

    companion object
}
