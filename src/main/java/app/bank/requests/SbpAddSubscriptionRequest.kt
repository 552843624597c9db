/*
 * Gson request body that adds a subscription using a subscription check id and an account.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class SbpAddSubscriptionRequest(
    @SerializedName("SubscriptionCheckId")
    val subscriptionCheckId: String,
    @SerializedName("BankAccountId")
    val bankAccountId: String
)
