/*
 * Supplies FilterChangeViewState as the Moxy view state for ChangeScheduledStatementPresenter,
 * recording view commands for reattached views.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.filter.view.FilterChangeViewState

class `ChangeScheduledStatementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilterChangeViewState()
    }
}
