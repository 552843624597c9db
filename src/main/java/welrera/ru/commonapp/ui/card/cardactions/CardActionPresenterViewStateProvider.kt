/*
 * Moxy gets the presenter's view state here, a new CardActionViewState on each call.
 */
package welrera.ru.commonapp.ui.card.cardactions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CardActionViewState()
    }
}
