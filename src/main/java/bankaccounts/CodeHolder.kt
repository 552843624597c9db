/*
 * Sealed base whose private code Gson writes under "Code"; each subclass passes a fixed string.
 */
package bankaccounts

import com.google.gson.annotations.SerializedName

sealed class CodeHolder(
    @SerializedName("Code")
    private val code: String
)
