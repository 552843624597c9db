package app.dto.transaction

import com.google.gson.annotations.SerializedName

/**
 * The token for the bank account's point; it goes into the Authorization header of the secure
 * payout calls and may be absent.
 */
data class TokenTransaction(
    @SerializedName("token")
    val token: String?
)
