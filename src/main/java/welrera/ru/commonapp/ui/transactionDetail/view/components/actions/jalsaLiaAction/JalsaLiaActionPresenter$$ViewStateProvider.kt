/*
 * Gives Moxy an EmptyViewState for JalsaLiaActionPresenter, cast to the general view-state type
 * that the provider must return.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction

import app.jalsalia.EmptyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `JalsaLiaActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    @Suppress("UNCHECKED_CAST")
    override fun getViewState(): MvpViewState<out MvpView> {
        return EmptyViewState() as MvpViewState<out MvpView>
    }
}
