/*
 * Gives each caller a new CurrentFilterDataViewState. The statement bank-account filter provider
 * builds the same view state class.
 */
package welrera.ru.commonapp.ui.filters.presentation.presenter

import app.accounts.views.CurrentFilterDataViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionsBankAccountFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CurrentFilterDataViewState()
}
