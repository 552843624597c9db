package welrera.ru.refill_by_sbp_c2b.sbpBank.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name
class `SbpBanksPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call; nothing is cached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return SbpBanksViewState()
    }
}
