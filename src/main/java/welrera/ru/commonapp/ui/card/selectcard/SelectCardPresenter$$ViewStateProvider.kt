/*
 * Supplies a new SelectCardViewState whenever Moxy asks this provider for the view state.
 */
package welrera.ru.commonapp.ui.card.selectcard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelectCardViewState()
}
