/*
 * Gives Moxy a fresh ClarifyActionViewState each time it asks for this presenter's view state.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ClarifyActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ClarifyActionViewState()
    }
}
