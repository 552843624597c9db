/*
 * Holds an amount with its currency. Double inputs are rounded to two decimal places, and a null,
 * empty or unknown currency code falls back to a default. Equality and hashing use both the
 * BigDecimal and the currency.
 */
package welrera.ru.utils

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

class Money(value: BigDecimal, currency: Currency) : Serializable {

    val value: BigDecimal = value
    val currency: Currency = currency

    val doubleValue by lazy {
        value.toDouble()
    }

    companion object MoneyCompanion {
        private val DEFAULT_CURRENCY = Currency.getInstance("RUR")

        private fun roundToCents(value: Double): Double {
            // Rounds half up to cents: 2.678 becomes 267.8, rounds to 268, and gives 2.68.
            return Math.round(value * 100) / 100.0
        }
    }

    @Suppress("unused")
    fun compareToAmount(amount: Double): Int {
        return value.toDouble().compareTo(amount)
    }

    fun subtract(amount: Money): Money {
        return Money(value.subtract(amount.value), currency)
    }

    constructor(value: Double, currency: String?) : this(
        BigDecimal(roundToCents(value)).setScale(2, RoundingMode.HALF_UP),
        currency?.takeIf { it.isNotEmpty() }?.let {
            try {
                Currency.getInstance(it)
            } catch (e: IllegalArgumentException) {
                DEFAULT_CURRENCY
            }
        } ?: DEFAULT_CURRENCY
    )

    constructor(value: Double) : this(
        BigDecimal(roundToCents(value)).setScale(2, RoundingMode.HALF_UP),
        DEFAULT_CURRENCY
    )

    override fun equals(other: Any?): Boolean {
        return if (other is Money) {
            // Because scale counts here, 1.0 and 1.00 are not equal.
            value == other.value && currency == other.currency
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return value.hashCode() + currency.hashCode()
    }

    override fun toString(): String {
        return "Money(value=$value, currency=$currency)"
    }
}
