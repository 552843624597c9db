/*
 * Moxy calls getViewState here to obtain the presenter's view state, and each call builds a new
 * CardRequisitesViewState.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardRequisitesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CardRequisitesViewState()
    }
}
