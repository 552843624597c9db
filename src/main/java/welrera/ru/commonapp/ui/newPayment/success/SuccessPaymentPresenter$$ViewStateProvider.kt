/*
 * Gives Moxy a new SuccessPaymentViewState whenever it asks this presenter for a view state.
 */
package welrera.ru.commonapp.ui.newPayment.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SuccessPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SuccessPaymentViewState()
    }
}
