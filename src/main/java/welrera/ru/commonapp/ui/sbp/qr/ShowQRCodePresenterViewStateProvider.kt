/*
 * Gives Moxy a new ShowQRCodeViewState on each call, which holds the ShowQRCodeView commands sent
 * by the presenter.
 */
package welrera.ru.commonapp.ui.sbp.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShowQRCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ShowQRCodeViewState()
    }
}
