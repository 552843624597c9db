package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name
class `GeneralSbpSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call; nothing is cached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return GeneralSbpSettingsViewState()
    }
}
