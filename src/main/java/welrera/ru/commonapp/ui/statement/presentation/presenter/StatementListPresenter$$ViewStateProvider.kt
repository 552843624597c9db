/*
 * Supplies Moxy with a new StatementListViewState every time a view state for the statement list
 * presenter is requested.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import app.filter.view.StatementListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatementListPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StatementListViewState()
    }
}
