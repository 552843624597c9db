/*
 * Gson model of a transaction request reply, carrying the requestSmsId.
 */
package app.dto.transaction

import com.google.gson.annotations.SerializedName

data class RequestTransactionResponseDto(
        @SerializedName("requestSmsId") val requestSmsId: String
)
