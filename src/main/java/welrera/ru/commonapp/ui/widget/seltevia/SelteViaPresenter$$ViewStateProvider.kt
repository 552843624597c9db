/*
 * Supplies Moxy with the view state for SelteViaPresenter, a new SelteViaViewState each call.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelteViaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelteViaViewState()
}
