/*
 * Returns a new DetailGeneralTransactionViewState on each call, the command queue for
 * DetailGeneralTransactionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailGeneralTransactionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DetailGeneralTransactionViewState()
}
