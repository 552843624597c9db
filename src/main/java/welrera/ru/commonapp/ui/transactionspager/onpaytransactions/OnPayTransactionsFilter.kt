/*
 * Builds the documents request for transactions in the InSigning or Postponed status. The request
 * is assembled from the base filter's current date, page size, bank code, account and syvinor
 * state.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import documents.status.DocumentStatus
import welrera.ru.commonapp.ui.transactionspager.shared.BaseTransactionsFilter

class OnPayTransactionsFilter(
        bankCode: String
) : BaseTransactionsFilter(bankCode) {

    /**
     * A getter, so a new FilterDTO is built on every read, and later setBankAccounts, setSyvinor
     * or date changes show up in the next request.
     */
    override val documents: FilterDTO get() {
        return FilterDTO(
                filterBy = FilterBy(
                        bankAccounts.firstOrNull(),
                        status = arrayListOf(DocumentStatus.InSigning.value, DocumentStatus.Postponed.value),
                        date = FilterDate(date, placeholder),
                        syvinor = syvinor
                ),
                pageSize = pageSize,
                bankCode = bankCode
        )
    }
}
