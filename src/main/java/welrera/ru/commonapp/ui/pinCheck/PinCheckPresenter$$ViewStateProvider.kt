package welrera.ru.commonapp.ui.pinCheck

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new PinCheckViewState.
 */
class `PinCheckPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PinCheckViewState()
}
