/*
 * Gives Moxy a new SignActionViewState to use as the view state of
 * SignCurrencyDraftActionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignCurrencyDraftActionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SignActionViewState()
    }
}
