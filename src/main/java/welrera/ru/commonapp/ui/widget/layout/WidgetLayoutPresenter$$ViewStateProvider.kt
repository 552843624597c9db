/*
 * Supplies Moxy with the view state for WidgetLayoutPresenter, a new WidgetLayoutViewState each
 * call.
 */
package welrera.ru.commonapp.ui.widget.layout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WidgetLayoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WidgetLayoutViewState()
}
