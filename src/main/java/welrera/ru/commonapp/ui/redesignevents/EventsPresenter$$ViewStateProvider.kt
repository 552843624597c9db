/*
 * Gives Moxy the view state for EventsPresenter; each call creates a new EventsViewState.
 */
package welrera.ru.commonapp.ui.redesignevents

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = EventsViewState()
}
