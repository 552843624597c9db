/*
 * Declares the commands the counterparty payment presenter sends to its screen through Moxy, and
 * extends the shared credit-line and commission view contracts. Methods without their own
 * annotation inherit AddToEndSingleStrategy from the interface, so their latest call is kept and
 * replayed on reattach; this suits state such as loading, enabled flags and account lists.
 * OneExecutionStateStrategy marks one-shot events such as dialogs, errors and navigation. A few
 * default methods forward shared-interface calls to methods named here.
 */
package welrera.ru.payments.obdator_payments.ui

import app.account.IncomeType
import app.account.NdsSelectableItem
import app.account.SelectableBankAccount
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import welrera.ru.payments.common_payments.delegates.commission.CommissionView
import welrera.ru.payments.common_payments.delegates.creditLine.CreditLineView as CreditLineView2
import app.payment.TransactionRequest

/**
 * Interface-wide default strategy; an annotation on a method overrides it.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RallaRexView : MvpView, CreditLineView2, CommissionView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress2()

    fun onBankAccountSelected(account: SelectableBankAccount)

    /**
     * Replayed after reattach, so a recreated view gets back the last account list set.
     */
    fun setBankAccounts(accounts: List<SelectableBankAccount>)
    /**
     * One-shot: after reattach the selected counterparty is not shown again. Any of inn, kpp and
     * name may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onObdatorSelected(inn: String?, kpp: String?, name: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotice(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLabel(label: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setLoading(isLoading: Boolean)

    fun setFormVisible(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showObdatorName(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPrompt(value: String)

    /**
     * Default body: the footer text is handed to showPurposeExampleDialog as the purpose to show.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFooter(value: String) = showPurposeExampleDialog(value)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInfo(title: String, value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHint(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectNds(nds: NdsSelectableItem)

    fun hideCommission()

    /**
     * Unannotated, so AddToEndSingle; it is a separate method from setSubmitEnabled, and each
     * keeps its own stored state.
     */
    fun setButtonEnabled(isEnabled: Boolean)
    /**
     * Overload of the Throwable showError from the commission contract; this one takes ready text.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    fun setHint(title: String, visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearch()

    fun showEmpty()
    /**
     * Takes SelectedObdator, which carries the counterparty kind, or UnselectedObdator; as an
     * AddToEndSingle command, only the latest page state is replayed.
     */
    fun changePageState(pageState: RallaRexAction)
    fun fillFromTransaction(transaction: TransactionRequest)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubtitle(subtitle: String)

    fun showNoSyvinor()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentError(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showObdatorPicker(incomeType: IncomeType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRefillAccountDialog(fragment: BottomSheetDialogFragment)

    fun initNdsSelector(commissions: List<NdsSelectableItem>)

    fun setIncomeTypeCodeVisible(currency: Boolean)

    fun setBankAccountBehavior(isBehaviorEnabled: Boolean)

    fun setObdatorKppVisible(visible: Boolean)

    fun setFieldsWhileOneWindow()

    fun scrollToFirstInvalidField()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setNdsHelperMessage(message: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPaymentPurpose(paymentPurpose: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDocNumber(docNumber: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommunalPaymentWarning()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setObdatorBank(name: String?, bic: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setObdatorBankAccountNumber(number: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIncomeTypeCode(incomeTypeCode: IncomeType?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAttentionEmail(attentionEmail: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccountSuspensionsWarning()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurposeRecommendationDialog(purpose: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyNdsError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDetailTransaction(transactionId: String, documentId: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideAmountError()

    /** Shows the error message; a blocked page (permission error) also keeps sending disabled. */
    fun setNotificationBannerPageBlocked(message: String, isBlocked: Boolean)

    // The members below carry the names the view state (ObdatorPaymentViewState) delivers. The
    // commission, footer and credit-line calls made under the shared interfaces' names are passed
    // on to them, so a call through the view state reaches the view.

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPurposeExampleDialog(purpose: String)

    /**
     * Unannotated, so the latest credit amount is replayed after reattach.
     */
    fun setCreditAmount(amount: Double)

    fun scrollToAmountInput()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUin(uin: String)

    /**
     * Takes no parameter, unlike the Boolean version in CommonPaymentsView, and is replayed as
     * AddToEndSingle.
     */
    fun showBlockingErrorDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCommission(commission: Double?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommissionLoadingError(e: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommissionLoading()

    /**
     * Unannotated, so the latest flag is replayed after reattach.
     */
    fun setRefillOffer(isUsingLoanRefillEnabled: Boolean)

    /**
     * Commission values from the shared contract go to setCommission, a one-shot command, so they
     * are delivered once rather than replayed.
     */
    override fun showCommission(commission: Double?) = setCommission(commission)

    /**
     * Commission loading progress goes to showCommissionLoading, not to showProgress2, which is a
     * separate one-shot.
     */
    override fun showProgress() = showCommissionLoading()

    /**
     * Commission failures go to showCommissionLoadingError with the original Throwable.
     */
    override fun showError(throwable: Throwable) = showCommissionLoadingError(throwable)
}
