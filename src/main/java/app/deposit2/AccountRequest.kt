/*
 * Gson request body carrying a single account id under key "AccountId".
 */
package app.deposit2

import com.google.gson.annotations.SerializedName

class AccountRequest(
    @SerializedName("AccountId")
    private val accountId: String
)
