/*
 * Gives Moxy a new ChooserListViewState for BankAccountChooserPresenter on each getViewState call,
 * none shared.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankAccountChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChooserListViewState()
}
