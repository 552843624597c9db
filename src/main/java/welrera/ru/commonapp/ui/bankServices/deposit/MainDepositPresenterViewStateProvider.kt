/*
 * Gives Moxy a new DepositViewState whenever it needs the view state of the main deposit
 * presenter.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainDepositPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DepositViewState()
    }
}
