/*
 * Supplies Moxy with the view state of TransactionsPeriodFilterPresenter: each getViewState call
 * returns a new FilterPageViewState, none shared.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.FilterPageViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionsPeriodFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilterPageViewState()
}
