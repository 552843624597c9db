package welrera.ru.commonapp.ui.accessblocked

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name. Each call returns a new AccessBlockedMenuViewState.
 */
class `AccessBlockedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AccessBlockedMenuViewState()
}
