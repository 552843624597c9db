package welrera.ru.commonapp.ui.transactionspager.alltransactions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Class using for creating view state for [AllTransactionsPresenter]
 */
class `AllTransactionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AllTransactionsViewState()
    }
}
