/*
 * Shows or hides the filter badge on the view from the interactor's current state. On the first
 * view attach it subscribes to filter changes, and each event re-checks isSbpEnabled.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import welrera.ru.baseComponent.BaseMvpPresenter
import app.event.EventHolder as ChangeEvent
import moxy.InjectViewState
import app.transactions.filter.TransactionsFilter
import app.transactions.filter.TransactionsFilterView

@InjectViewState
class BadgeFilteredTransactionsPresenter(
    private val transactionsFilterInteractor: TransactionsFilterView,
) : BaseMvpPresenter<FilteredTransactionsView>() {

    override fun onFirstViewAttach() {
        addDestroyableAlt(transactionsFilterInteractor.subscribeFilter(::applyFilterToList))
    }

    private fun applyFilterToList(filterEvent: ChangeEvent<TransactionsFilter>) {
        // The event's contents are not read here; only the isSbpEnabled flag decides. True hides
        // the badge and false shows it.
        if (transactionsFilterInteractor.isSbpEnabled()) {
            viewState.showFilterBadge(false)
        } else {
            viewState.showFilterBadge(true)
        }
    }
}
