/*
 * All-transactions view contract, plus showing or hiding a filter badge.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsMvpView

interface FilteredTransactionsView : AllTransactionsMvpView {
    fun showFilterBadge(visible: Boolean)
}
