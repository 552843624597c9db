/*
 * Gson request body replacing an account's bank list with the given Banks entries.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class Me2MeSetBanksRequest(
    @SerializedName("BankAccountId")
    val bankAccountId: String,
    @SerializedName("Banks")
    val banks: List<Banks>
)
