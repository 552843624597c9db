/*
 * Gson-mapped payment info for a me-to-me refill, as returned by Me2MeApi.me2mePaymentInfo for a
 * short id; amount and commission are carried as strings.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class Me2MeRefillAccountResponse(
    @SerializedName("OperationId")
    var operationId: String,
    @SerializedName("BankAccountId")
    var bankAccountId: String,
    @SerializedName("BankMemberId")
    var bankMemberId: String,
    @SerializedName("BankName")
    var bankName: String,
    @SerializedName("Amount")
    var amount: String,
    @SerializedName("Commission")
    var commission: String,
    @SerializedName("IsSbpConnected")
    var isSbpConnected: Boolean = false
)
