/*
 * Supplies the presenter's view state, creating a new ActivateCardViewState on each call.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ActivateCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ActivateCardViewState()
    }
}
