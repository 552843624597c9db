/*
 * Supplies a new SignRequestViewState as the Moxy view state for SignPayrollActionPresenter, so
 * its viewState calls go through that object.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignPayrollActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SignRequestViewState()
    }
}
