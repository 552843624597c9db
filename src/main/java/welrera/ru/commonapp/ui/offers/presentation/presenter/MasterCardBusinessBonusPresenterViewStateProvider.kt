/*
 * Supplies MasterCardBusinessBonusPresenter with its view state, a ConnectionViewState from the
 * offers view package.
 */
package welrera.ru.commonapp.ui.offers.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.offers.ConnectionViewState

open class `MasterCardBusinessBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new instance on each call; the class is open, so a subclass may override this.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ConnectionViewState()
    }
}
