/*
 * Gson request body that updates a subscription's limit on an account. When limit is null, Gson
 * omits the key unless it is set to serialize nulls.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class SbpUpdateSubscriptionRequest(
    @SerializedName("SubscriptionId")
    val subscriptionId: String,
    @SerializedName("BankAccountId")
    val bankAccountId: String,
    @SerializedName("Limit")
    val limit: Double?
)
