/*
 * Gson-mapped breakdown of debt and minimum payment into credit and percent parts. CreditAccount
 * reads minPaymentGrace and the optional grace text from it to decide isGracePeriod.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditDetails(
    @SerializedName("Debt") val debt: Double,
    @SerializedName("DebtCredit") val debtCredit: Double,
    @SerializedName("DebtPercent") val debtPercent: Double,
    @SerializedName("MinPayment") val minPayment: Double,
    @SerializedName("MinPaymentCredit") val minPaymentCredit: Double,
    @SerializedName("MinPaymentPercent") val minPaymentPercent: Double,
    @SerializedName("MinPaymentGrace") val minPaymentGrace: Double,
    @SerializedName("Grace") val grace: String?
) : Serializable {
}
