/*
 * Carries one currency rate from JSON, with a flag for whether the rate came from an exchange;
 * only rate can be read from outside. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and Gson then keeps the default for any key the JSON lacks.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CurrencyExchangeRate(

    @SerializedName(value = "Currency")
    private val currency: String? = null,

    @SerializedName(value = "Rate")
    val rate: Double? = null,

    /**
     * Признак, показывающий был ли получен курс с биржи
     */
    @SerializedName(value = "FromExchange")
    private val fromExchange: Boolean = false

) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyExchangeRate) return false

        if (currency != other.currency) return false
        if (rate != other.rate) return false
        if (fromExchange != other.fromExchange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency?.hashCode() ?: 0
        result = 31 * result + (rate?.hashCode() ?: 0)
        // The Boolean adds 1 for true and 0 for false, so a rate that came from an exchange hashes
        // differently from an otherwise equal one.
        result = 31 * result + (if (fromExchange) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyExchangeRate(currency=$currency, rate=$rate, fromExchange=$fromExchange)"
    }


}
