package welrera.ru.commonapp.ui.sbp.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name
class `SbpTransferWithoutConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call; nothing is cached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return SbpConnectionViewState()
    }
}
