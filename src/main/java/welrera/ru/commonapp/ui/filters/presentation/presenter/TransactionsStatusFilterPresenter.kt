/*
 * Links the status filter screen for transactions to the transactions filter. Selecting or
 * deselecting a document status adds it to or removes it from the filter's status set. Each change
 * is followed by applyFilter, which resets the filter.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.transactions.filter.TransactionsFilterView
import documents.status.DocumentStatus
import moxy.InjectViewState

@InjectViewState
class TransactionsStatusFilterPresenter(
    private val transactionsFilterInteractor: TransactionsFilterView
) : AbsStatusFilterPresenter() {

    override fun loadStatuses() {
        transactionsFilterInteractor.clearSyvinor()
    }

    override fun selectStatus(status: DocumentStatus) {
        transactionsFilterInteractor.addStatus(status)
        applyFilter()
    }

    override fun deselectStatus(status: DocumentStatus) {
        transactionsFilterInteractor.removeStatus(status)
        applyFilter()
    }

    override fun clearSelection() {
        transactionsFilterInteractor.clearDateRange()
        applyFilter()
    }

    override fun getSelectedStatuses(): List<DocumentStatus> {
        // Copies the filter's status set into a list; an empty set gives an empty list.
        return transactionsFilterInteractor.getFilter().transactionStatusSet.toList()
    }

    fun applyFilter() {
        transactionsFilterInteractor.resetFilter()
    }
}
