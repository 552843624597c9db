/*
 * Commands the transfer presenter uses to drive the host screen through Moxy. Unless overridden, a
 * command is kept in the view state and replayed when a view attaches, which covers the loading
 * calls.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.view

import androidx.annotation.StringRes
import welrera.ru.commonapp.dataModel.Transfer
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface TransferHostView : MvpView {

    /**
     * Skipped commands are not stored, so a toast sent while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showToast(@StringRes messageId: Int)

    fun showLoading()

    fun hideLoading()

    /**
     * Runs once, so a recreated view does not navigate again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToTransfer(
        transferModel: Transfer,
        bankAccounts: List<BankAccount>,
        isCurrencyExchange: Boolean,
        isSellCurrency: Boolean,
        openedFrom: TransferOpenedFrom
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToImpossible(params: TransferImpossibleFragmentParams)

    @StateStrategyType(SkipStrategy::class)
    fun showError(throwable: Throwable)
}
