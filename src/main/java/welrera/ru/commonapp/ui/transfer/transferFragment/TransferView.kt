/*
 * Moxy view contract for the transfer screen: the presenter calls these methods, and Moxy's view
 * state records the commands for a view that is attached later or recreated. By default each
 * command uses AddToEndSingleStrategy, which keeps only the latest call of that method in the
 * queue, so lasting state such as the account list, amount hint or loading flag is restored after
 * recreation. Methods marked OneExecutionStateStrategy run once and are not kept, which suits
 * navigation to other screens, one-off errors and messages.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import app.account.SelectableBankAccount
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmParams
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams
import welrera.ru.commonapp.ui.transfer.model.NotEnoughBankAccountsException
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeParams
import welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisites
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.transfer.purpose.Purpose

@StateStrategyType(AddToEndSingleStrategy::class)
interface TransferView : MvpView {

    fun hideLoading()

    fun setAmountEnabled(enabled: Boolean)

    fun setCommissionVisible(visible: Boolean)

    fun setNextButtonEnabled(enabled: Boolean)

    fun setSubmitEnabled(enabled: Boolean)

    fun setSwitchChecked(checked: Boolean)

    fun showAccountNumber(accountNumber: String)

    fun showAccounts(bankAccounts: List<SelectableBankAccount>)

    fun showAmountHint(hint: String)

    /**
     * commission defaults to null, so a caller can pass just a state such as LOADING.
     */
    fun showCommission(transferState: TransferState, commission: Double? = null)

    /**
     * One-shot, unlike showCommission, so this text is not replayed to a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommissionText(amount: Double, currencyIsoCode: String)

    fun showCurrency(currencyName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmation(transferConfirmParams: TransferConfirmParams)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmScreen()

    fun showDescription(comment: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    /**
     * Unlike showError, this keeps the default strategy, so the latest dialog call is replayed
     * when the view is recreated.
     */
    fun showErrorDialog(error: Throwable)

    fun showFee(sum: String, currency: String)

    fun showImpossibleScreen(params: TransferImpossibleFragmentParams)

    fun showInsufficientFunds()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLimitReached()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessageRes(messageRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotEnoughAccounts(notEnoughBankAccountsException: NotEnoughBankAccountsException)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurposeScreen(params: PurposeParams)

    fun showPurpose(purpose: String)

    fun showRecipient(payeeName: String)

    fun showRecipientDetails(bankName: String, payeeAccount: String)

    /**
     * Accepts null requisites.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRequisiteScreen(params: TransferRequisites?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSmsConfirmation(transferId: String, title: String, description: String, amount: String, recipient: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSending()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    fun showTitle(title: String)

    fun showTransferResult(title: String, description: String)

    fun showPayeeName(payeeName: String)

    fun showPayerName(payerName: String)

    fun showBankName(bankName: String?)

    fun setLoading(loading: Boolean)

    /**
     * Takes the widget package's TransferState, not the enum declared beside this view, hence the
     * qualified name.
     */
    fun showTransactionsHint(transferState: welrera.ru.commonapp.ui.widget.transfer.TransferState)

    fun setProgressVisible(isVisible: Boolean)

    fun showRequisites(purpose: Purpose?)
}
