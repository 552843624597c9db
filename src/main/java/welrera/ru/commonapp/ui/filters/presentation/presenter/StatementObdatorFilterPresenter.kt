/*
 * Obdator filter for statements. Its selection lives in the statement filter's obdator set, so the
 * base presenter's lists always reflect the manager's state.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.statements.StatementsManager
import company.Obdator
import fendavio.SyvinorService
import moxy.InjectViewState

/**
 * Stores the obdator selection in the statements manager, and every change resets the statement
 * filter.
 */
@InjectViewState
class StatementObdatorFilterPresenter(private val statementsInteractor: StatementsManager,
                                         syvinorInteractor: SyvinorService) : AbsObdatorFilterPresenter(syvinorInteractor) {

    /**
     * Returns a list copy of the filter's obdator set, which the base presenter sends with every
     * page.
     */
    override fun getSelectedSyvinor(): List<Obdator> = statementsInteractor.getFilter().obdatorSet.toList()

    fun refreshSyvinor() { statementsInteractor.resetFilter()}

    /**
     * Runs once, before the base presenter's first load.
     */
    override fun loadInitialSelection() { statementsInteractor.clearSyvinor() }

    override fun selectObdator(obdator: Obdator) {
        statementsInteractor.addObdator(obdator)
        refreshSyvinor()
    }

    override fun deselectObdator(obdator: Obdator) {
        statementsInteractor.removeObdator(obdator)
        refreshSyvinor()
    }

    /**
     * Clears the manager's filter and then resets it, the same final step as select and deselect.
     */
    override fun clearSelection() {
        statementsInteractor.clearFilter()
        refreshSyvinor()
    }

}
