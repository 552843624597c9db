/*
 * Each call builds a new FilterDetailsViewState for the statement repeat-type filter presenter, so
 * no two calls share one.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.FilterDetailsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatementRepeatTypeFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilterDetailsViewState()
}
