/*
 * Turns the inherited filter state into a FilterDTO request. The DTO is rebuilt on every read of
 * documents, so it reflects the current page size, account, date and syvinor.
 */
package app.transactions.pager

import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import java.util.Date
import welrera.ru.commonapp.ui.transactionspager.shared.BaseTransactionsFilter

class DefaultTransactionsPage(
    bankCode: String
) : BaseTransactionsFilter(bankCode) {

    override val documents: FilterDTO get() {
        val pageSize = pageSize
        val bankCode = bankCode
        // Only the first bank account is sent; an empty list yields null.
        val bankAccount = bankAccounts.firstOrNull()
        val syvinor = syvinor
        // Pairs the inherited date with placeholder; the local name shadows the inherited date
        // only after this line.
        val date = FilterDate(date, placeholder)
        val filterBy = FilterBy(bankAccount, date = date, syvinor = syvinor)

        return FilterDTO(filterBy, pageSize = pageSize, bankCode = bankCode)
    }
}
