/*
 * One paid item: currency, amount and count, defaulting to "", 0.0 and 0.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaidInfo(
        @SerializedName("Currency") val currency: String? = "",
        @SerializedName("Amount") val amount: Double? = 0.0,
        @SerializedName("Count") val count: Int? = 0
) : Serializable
