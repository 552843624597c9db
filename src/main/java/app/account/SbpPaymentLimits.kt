/*
 * Payment limits read by Gson from the "Min" and "Max" keys. When constructed without arguments
 * they default to 0 and 100000.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class SbpPaymentLimits(
    @SerializedName("Max") val max: Double? = 100000.toDouble(),
    @SerializedName("Min") val min: Double? = 0.0
) {
    companion object SbpPaymentLimitsCompanion
}
