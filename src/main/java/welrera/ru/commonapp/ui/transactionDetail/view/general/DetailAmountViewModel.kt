/*
 * Holds the formatted own and credit amounts and a flag for whether there is a credit amount; the
 * secondary constructor derives all three from two Money values.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import welrera.ru.utils.Money
import welrera.ru.utils.MoneyFormatter

data class DetailAmountViewModel(
    val hasCreditAmount: Boolean,
    val ownAmountText: String,
    val creditAmountText: String,

    ) {
    /**
     * A credit amount counts only from 0.01 up, so a credit of 0.00 gives false.
     */
    constructor(
        ownAmount: Money,
        creditAmount: Money,
    ) : this(
        hasCreditAmount = creditAmount.compareToAmount(0.01) >= 0,
        ownAmountText = MoneyFormatter.formatMoney(ownAmount),
        creditAmountText = MoneyFormatter.formatMoney(creditAmount),
    )
}
