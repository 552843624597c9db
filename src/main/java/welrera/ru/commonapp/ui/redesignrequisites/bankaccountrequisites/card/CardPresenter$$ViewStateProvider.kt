/*
 * Supplies a new CardRequisitesViewState as the Moxy view state for the card presenter's views.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CardRequisitesViewState()
}
