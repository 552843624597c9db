package ixdabex

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Extracts the VAT included in a gross amount: for a rate of r percent the tax is
 * amount * r / (100 + r), rounded to kopecks. The rate is read from types of the form
 * "Nds<r>InAmount"; any other type ("WithoutNds", "None", "Manually", null) has no tax in the
 * amount and gives zero.
 */
class SubtractTaxCalculator : TaxCalculator {

    override fun subtractTax(amount: BigDecimal, ndsType: String?): BigDecimal {
        val rate = ndsType?.let { RATE_PATTERN.matchEntire(it) }?.groupValues?.get(1)?.toBigDecimal()
            ?: return BigDecimal.ZERO.setScale(SCALE)
        return amount.multiply(rate).divide(HUNDRED.add(rate), SCALE, RoundingMode.HALF_UP)
    }

    private companion object {
        val RATE_PATTERN = Regex("Nds(\\d+)InAmount")
        val HUNDRED: BigDecimal = BigDecimal(100)
        const val SCALE = 2
    }
}
