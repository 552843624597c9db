package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `StarActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = StarActionViewState()
}
