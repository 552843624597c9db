/*
 * Pairs a money amount with a transaction sign that may be null.
 */
package app.transaction

import app.payment.TransactionSign
import welrera.ru.utils.Money

data class TransactionAmountViewModel(
        val amount: Money,
        val category: TransactionSign?
)
