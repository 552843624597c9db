package app.sign.web

import com.google.gson.annotations.SerializedName as c

/**
 * Both fields are private, so callers can construct it but not read them back.
 */
data class SignWebTransactionDto(
    @c("RequestId") private val requestId: String,
    @c("Code") private val code: String
)
