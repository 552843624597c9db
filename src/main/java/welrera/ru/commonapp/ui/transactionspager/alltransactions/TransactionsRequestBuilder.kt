/*
 * Builds the documents request for the all-transactions list from the filter state kept in
 * BaseTransactionsFilter, starting six months before the builder was created.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import documents.status.DocumentStatus
import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import java.util.Calendar
import welrera.ru.commonapp.ui.transactionspager.shared.BaseTransactionsFilter

class TransactionsRequestBuilder(
        bankCode: String
) : BaseTransactionsFilter(bankCode) {

    private val transactionItems = mutableListOf<DocumentStatus>()

    init {
        val calendar = Calendar.getInstance()
        // Calendar.add moves back six months and clamps the day to the target month's length. The
        // from-date is fixed at construction, not recomputed per request.
        calendar.add(Calendar.MONTH, -6)
        date = calendar.time
    }

    /**
     * Recomputed on every read. Only the first bank account is sent, or null when the list is
     * empty, and each status in transactionItems is mapped through its value.
     */
    override val documents: FilterDTO get() {
        val filterBy = FilterBy(
                bankAccount = bankAccounts.firstOrNull(),
                syvinor = syvinor,
                status = transactionItems.map { it.value },
                date = FilterDate(
                        fromDate = date,
                        toDate = placeholder
                )
        )

        return FilterDTO(
                filterBy = filterBy,
                pageSize = pageSize,
                bankCode = bankCode
        )
    }
}
