/*
 * Gson model of balances per currency: RUR is non-null with a 0.0 default, while EUR, USD and CNY
 * are nullable.
 */
package welrera.ru.repository.account

import com.google.gson.annotations.SerializedName

data class CombinedBalance(
        @SerializedName("EUR") val EUR: Double? = null,
        @SerializedName("RUR") val RUR: Double = 0.0,
        @SerializedName("USD") val USD: Double? = null,
        @SerializedName("CNY") val CNY: Double? = null
)
