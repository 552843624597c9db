/*
 * Holds the period type, date range and amount of a limit; the secondary constructor replaces each
 * null LimitInfo field with an empty string, the current time or zero.
 */
package welrera.ru.commonapp.ui.tariffs.transactions

import limits.LimitInfo
import java.util.Date

data class LimitHeaderViewModel(
    val periodType: String,
    val dateFrom: Date,
    val dateTo: Date,
    val amount: Double
) {
    constructor(limitTransactionsDto: LimitInfo) : this(
        periodType = limitTransactionsDto.periodType ?: "",
        dateFrom = limitTransactionsDto.dateFrom ?: Date(),
        dateTo = limitTransactionsDto.dateTo ?: Date(),
        amount = limitTransactionsDto.amount ?: 0.0
    )
}
