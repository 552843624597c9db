/*
 * Moxy view contract for one account balance; AddToEndSingleStrategy keeps only the latest
 * showAccountBalance call, so a re-attached view replays just that one.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AccountBalanceView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccountBalance(
            amount: Double?,
            title: String,
            accountNumber: String?,
            isSingleAccount: Boolean,
            bankAccountUri: String?,
            noteText: String?
    )
}
