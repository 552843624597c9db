/*
 * Gives Moxy a new BankServicesListViewState on every getViewState call, so no two presenters
 * share one.
 */
package welrera.ru.commonapp.ui.bankServices.common.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankServicesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = BankServicesListViewState()
}
