/*
 * Supplies Moxy with the view state of TaxPeriodChooserPresenter: each getViewState call returns a
 * new ChooserListViewState, none shared.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import welrera.ru.commonapp.ui.newPayment.chooser.ChooserListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TaxPeriodChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChooserListViewState()
}
