/*
 * Wraps a short-transaction commission payload in an envelope that carries a type, a request id
 * and a version.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent JSON keys keep these values, and Data stays null when it
 * is missing.
 */
data class CommissionShortTransactionCometResponseDto(
    @SerializedName("Type")
    val type: String = "",
    @SerializedName("RequestId")
    val requestId: String = "",
    @SerializedName("Data")
    val data: ShortTransactionCommissionDto? = null,
    @SerializedName("JustForCompanies")
    val justForCompanies: List<Any> = emptyList(),
    @SerializedName("Version")
    val version: Int = 0
)
