/*
 * Builds the request filter for scheduled documents. Each read of documents creates a new
 * FilterDTO from the inherited bank accounts, date, placeholder, syvinor, page size and bank code.
 */
package transactions.list

import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import app.payment.OrderBy
import app.payment.SortDirection
import documents.status.DocumentStatus
import welrera.ru.commonapp.ui.transactionspager.shared.BaseTransactionsFilter

class ScheduledTransactionsPager(
    bankCode: String,
) : BaseTransactionsFilter(bankCode) {

    override val documents: FilterDTO get() {
        return FilterDTO(
            filterBy = FilterBy(
                bankAccount = bankAccounts.firstOrNull(),
                status = arrayListOf(DocumentStatus.Scheduled.value),
                date = FilterDate(
                    date,
                    placeholder
                ),
                syvinor = syvinor
            ),
            orderBy = OrderBy(
                byDelayedDueDate = SortDirection.ASC
            ),
            pageSize = pageSize,
            bankCode = bankCode
        )
    }
}
