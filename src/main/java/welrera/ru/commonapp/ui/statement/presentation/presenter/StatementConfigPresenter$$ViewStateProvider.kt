/*
 * Returns a new FilterLoadViewState to Moxy on every getViewState call, so no instance is shared.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import app.filter.view.FilterLoadViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatementConfigPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilterLoadViewState()
}
