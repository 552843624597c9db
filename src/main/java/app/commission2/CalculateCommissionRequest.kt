/*
 * Gson request body that pairs one bank account id with an amount.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

data class CalculateCommissionRequest(

    @SerializedName("BankAccountId")
    private val bankAccountId: String,

    @SerializedName("Amount")
    private val amount: Double
)
