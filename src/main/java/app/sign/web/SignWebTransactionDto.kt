/*
 * Gson body for signing a web transaction, keyed as "RequestId" and "Code".
 */
package app.sign.web

import com.google.gson.annotations.SerializedName

data class SignWebTransactionDto(
    @SerializedName("RequestId") private val requestId: String,
    @SerializedName("Code") private val code: String
)
