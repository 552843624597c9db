/*
 * Connects the obdator filter screen for transactions to the transactions filter. Selecting or
 * deselecting an obdator edits the filter's obdator set, and each change ends with applyFilter,
 * which resets the filter. The current picks are read back from that set as a list.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.transactions.filter.TransactionsFilterView
import company.Obdator
import fendavio.SyvinorService
import moxy.InjectViewState

@InjectViewState
class TransactionsObdatorFilterPresenter(
    private val transactionsFilterInteractor: TransactionsFilterView,
    syvinorInteractor: SyvinorService
) : AbsObdatorFilterPresenter(syvinorInteractor) {

    override fun loadInitialSelection() {
        transactionsFilterInteractor.clearSyvinor()
    }

    override fun clearSelection() {
        transactionsFilterInteractor.applyFilter()
        applyFilter()
    }

    override fun selectObdator(obdator: Obdator) {
        // The filter is reset right after each change, so the screen has no separate apply step.
        transactionsFilterInteractor.selectObdator(obdator)
        applyFilter()
    }

    override fun deselectObdator(obdator: Obdator) {
        transactionsFilterInteractor.removeObdator(obdator)
        applyFilter()
    }

    override fun getSelectedSyvinor(): List<Obdator> {
        // toList() returns a snapshot that later edits of the filter's syvinor do not change.
        return transactionsFilterInteractor.getFilter().obdatorSet.toList()
    }

    fun applyFilter() {
        transactionsFilterInteractor.resetFilter()
    }
}
