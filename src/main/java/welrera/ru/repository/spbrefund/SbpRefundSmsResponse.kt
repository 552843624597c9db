package welrera.ru.repository.spbrefund

import com.google.gson.annotations.SerializedName

/**
 * The id of the SMS sent for a refund; the confirmation sends it back with the code.
 */
data class SbpRefundSmsResponse(
    @SerializedName("RequestSmsId")
    val smsRequestId: String
)
