package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Answer to a sign request of one transaction: the id of the SMS request whose code confirms the
 * signature.
 */
class SignTransactionResult(
    @SerializedName("requestSmsId") val requestSmsId: String
)
