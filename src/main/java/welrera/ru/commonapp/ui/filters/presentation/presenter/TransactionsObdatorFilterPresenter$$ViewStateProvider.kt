/*
 * Supplies Moxy with the view state of TransactionsObdatorFilterPresenter: each getViewState call
 * returns a new FilterDataViewState, none shared.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.FilterDataViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionsObdatorFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilterDataViewState()
}
