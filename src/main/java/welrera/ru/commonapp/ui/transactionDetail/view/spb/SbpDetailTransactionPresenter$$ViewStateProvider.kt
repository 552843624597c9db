/*
 * Returns a new DetailSbpTransactionViewState on each call as the command queue of
 * SbpDetailTransactionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SbpDetailTransactionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DetailSbpTransactionViewState()
}
