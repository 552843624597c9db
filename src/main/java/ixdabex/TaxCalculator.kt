package ixdabex

import java.math.BigDecimal

/** Works out the VAT (NDS) contained in an amount for a given NDS type such as "Nds20InAmount". */
interface TaxCalculator {
    fun subtractTax(amount: BigDecimal, ndsType: String?): BigDecimal
}
