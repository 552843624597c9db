/*
 * Pairs an SMS request id with transaction ids for Gson serialization.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class SmsRequest (
        @SerializedName("requestSmsId") val requestSmsId: String,
        @SerializedName("transactionIds") val transactionIds: String
)
