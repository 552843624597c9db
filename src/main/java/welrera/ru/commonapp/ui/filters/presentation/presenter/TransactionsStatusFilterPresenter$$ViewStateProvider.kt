/*
 * Supplies Moxy with the view state of TransactionsStatusFilterPresenter: each getViewState call
 * returns a new PreparedFilterViewState, none shared.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.PreparedFilterViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionsStatusFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PreparedFilterViewState()
}
