package bankaccounts

import com.google.gson.annotations.SerializedName as c

/**
 * Sealed, so every subclass is known at compile time; each passes a fixed code string.
 */
sealed class CodeHolder(
    @c("Code")
    private val code: String
)
