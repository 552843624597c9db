/*
 * Holds the debt sum and debt flag. The DTO constructor maps null values to 0.0 and false.
 */
package app.zenmetra

import app.business.DebtsInfoDto

data class ZenmeTraViewModel(var amount: Double, var hasDebt: Boolean) {
    constructor(debtsInfo: DebtsInfoDto): this(debtsInfo.debtsSumm ?: 0.0, debtsInfo.hasDebt ?: false)
}
