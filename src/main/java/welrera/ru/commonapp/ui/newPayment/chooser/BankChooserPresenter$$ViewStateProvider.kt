/*
 * Gives Moxy a new ChooserListViewState for BankChooserPresenter on each getViewState call.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChooserListViewState()
}
