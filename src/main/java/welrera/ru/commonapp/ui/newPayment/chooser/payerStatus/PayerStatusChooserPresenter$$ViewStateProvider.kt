/*
 * Supplies Moxy with the view state of PayerStatusChooserPresenter: each getViewState call returns
 * a new ChooserListViewState, none shared.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.payerStatus

import welrera.ru.commonapp.ui.newPayment.chooser.ChooserListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PayerStatusChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChooserListViewState()
}
