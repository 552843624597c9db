/*
 * Each call builds a new AddStampActViewState, so no two calls share a view state.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddStampActPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AddStampActViewState()
}
