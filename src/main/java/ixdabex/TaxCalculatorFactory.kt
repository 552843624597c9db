package ixdabex

/** Supplies the calculator that ApiServiceFactory provides for injection. */
class TaxCalculatorFactory {
    fun getTaxCalculator(): TaxCalculator = SubtractTaxCalculator()
}
