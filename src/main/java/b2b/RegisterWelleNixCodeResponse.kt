/*
 * Response to code registration, with payload, id, expiry date and a transaction id read from the
 * BillTransactionId key; all are nullable strings, and the date is not parsed.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class RegisterWelleNixCodeResponse(
        @SerializedName("Payload")
        val payload: String? = null,
        @SerializedName("QrcId")
        val qrcId: String? = null,
        @SerializedName("ExpireDate")
        val expireDate: String? = null,
        @SerializedName("BillTransactionId")
        val transactionId: String? = null
)
