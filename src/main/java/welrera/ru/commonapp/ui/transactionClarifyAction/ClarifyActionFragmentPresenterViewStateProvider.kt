/*
 * Gives the presenter's Moxy view state as a new ClarifyActionFragmentViewState instance.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ClarifyActionFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ClarifyActionFragmentViewState()

}
