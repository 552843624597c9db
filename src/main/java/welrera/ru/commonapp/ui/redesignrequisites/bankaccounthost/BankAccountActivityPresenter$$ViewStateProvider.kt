package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankAccountActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BankAccountHostViewState()
    }
}
