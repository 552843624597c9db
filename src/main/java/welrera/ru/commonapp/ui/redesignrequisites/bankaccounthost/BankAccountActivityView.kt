package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BankAccountActivityView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnreadCount(count: Int)
}
