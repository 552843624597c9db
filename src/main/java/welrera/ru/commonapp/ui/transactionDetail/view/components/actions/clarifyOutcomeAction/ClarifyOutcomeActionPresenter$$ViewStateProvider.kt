/*
 * Supplies the view state for ClarifyOutcomeActionPresenter. The class name is an import alias, so
 * a plain mvp.BaseViewState is created each time.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvp.BaseViewState as ClarifyOutcomeActionViewState

class `ClarifyOutcomeActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ClarifyOutcomeActionViewState()
    }
}
