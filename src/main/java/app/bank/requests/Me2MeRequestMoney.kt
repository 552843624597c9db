/*
 * Gson request body asking another bank, by member id, for an amount on an account; Comment is
 * optional.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class Me2MeRequestMoney(
    @SerializedName("BankAccountId")
    val bankAccountId: String,
    @SerializedName("FromBankMemberId")
    val fromBankMemberId: String,
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("Comment")
    val comment: String?
)
