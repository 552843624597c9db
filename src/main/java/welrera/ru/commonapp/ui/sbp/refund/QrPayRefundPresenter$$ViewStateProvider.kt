/*
 * Gives Moxy a RefundViewState instance as the view state that QrPayRefundPresenter's view
 * commands pass through.
 */
package welrera.ru.commonapp.ui.sbp.refund

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QrPayRefundPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RefundViewState()
    }
}
