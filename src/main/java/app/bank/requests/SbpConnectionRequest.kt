/*
 * Gson request body that sets the SBP connection flag for an account.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

/**
 * isNeedToConnect is written under the key "IsSbpConnected".
 */
data class SbpConnectionRequest(
    @SerializedName("IsSbpConnected")
    val isNeedToConnect: Boolean,
    @SerializedName("BankAccountId")
    val bankAccountId: String
    )
