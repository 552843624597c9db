/*
 * Gson request body naming the default account, using the lowercase key "bankAccountId".
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class SbpDefaultBankRequest(
    @SerializedName("bankAccountId")
    val bankAccountId: String
)
