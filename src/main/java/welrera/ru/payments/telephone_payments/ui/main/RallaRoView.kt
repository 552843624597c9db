/*
 * Moxy view contract for the telephone payment screen, also extending CommissionView. The
 * presenter calls these methods on its view state, which queues each call and replays it to an
 * attached view according to the method's strategy. By default a call replaces the earlier queued
 * call of the same method, so a re-attached view sees only the latest value; one-execution methods
 * run once and are not replayed, and add-to-end methods keep every call.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.account.SelectableBankAccount
import app.dto.SbpC2CTransactionDto
import app.limits.LimitCheckResult
import app.obbeno.BankParticipant
import app.sbp.info.C2cErrorInfo
import app.sbp.info.SbpTelephonePaymentInfo
import app.sbp.responses.SbpTransactionStatus
import registration.SbpRegistrationError as PaymentStatusResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import payment.PaymentKind
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.delegates.commission.CommissionView

/**
 * Default for unannotated methods: each new call drops the earlier queued call of the same method,
 * so setters such as setContinueEnabled restore only their last value.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RallaRoView : MvpView, CommissionView {

    /**
     * Runs once, so re-attaching the view does not show the confirmation again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmation(
        bankParticipant: BankParticipant,
        phone: String,
        bank: String
    )

    fun setContinueEnabled(enabled: Boolean)

    fun showTransactionStatus(status: SbpTransactionStatus)

    fun showKeyboard()

    /**
     * One-execution, so the last loading value is not replayed when a view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentMethod(paymentKind: PaymentKind, bankParticipant: BankParticipant)

    fun setFieldValue(value: String?, isEditable: Boolean)

    fun setRepeatVisible(visible: Boolean)

    fun setNextEnabled(enabled: Boolean)

    /**
     * AddToEndStrategy keeps every call in the queue, so each account shown is replayed in order
     * on re-attach, not only the last one.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showBankAccount(bankAccount: SelectableBankAccount)

    fun setCommissionLoading(enabled: Boolean)

    fun showAccount(bankParticipant: BankParticipant)

    fun showStatus(status: RallaRoEvent, enabled: Boolean, visible: Boolean)

    fun showEmptyState()

    fun setToolbarVisible(isVisible: Boolean)

    fun setSbpVisible(isVisible: Boolean)

    fun showTelephoneHint(hint: String)

    fun showPhoneNumber(number: String)

    /**
     * Also kept in full, so every list passed here is replayed in order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showBankAccounts(bankAccounts: List<SelectableBankAccount>)

    fun setProgressVisible(isVisible: Boolean)

    fun setAmountVisible(isVisible: Boolean)

    fun setButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommission(info: SbpTelephonePaymentInfo, paymentKind: PaymentKind, bankName: BankParticipant)

    /**
     * Runs once; replaying it on re-attach would close the screen again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    fun showFatalError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLimitReached()

    /**
     * Unlike most visibility setters here, commission visibility is not replayed after re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCommissionVisible(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentDetails(errorInfo: C2cErrorInfo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearFields()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHint(hint: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSubmitEnabled(enabled: Boolean)

    fun setLimitVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSbpInfo()

    /**
     * Only isErrorVisible is required; the rest default to null, null, PAYMENT_B2C and 0.0.
     */
    fun setAmountError(
        isErrorVisible: Boolean,
        error: LimitCheckResult? = null,
        limit: Double? = null,
        sbpPaymentType: PaymentKind = PaymentKind.PAYMENT_B2C,
        maxLimitB2C: Double = 0.0
    )

    /**
     * PaymentStatusResponse is an import alias for registration.SbpRegistrationError, so this
     * takes that type.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentResult(paymentStatusResponse: PaymentStatusResponse)

    fun showAccountsEmpty()

    fun showSuggestions(suggestions: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showC2cFinalTransactionErrorView(error: Throwable)

    fun setAccountsLoading(isLoading: Boolean)

    fun showPaymentTypeSelected(sbpPaymentType: PaymentKind)

    fun showCommissionInfo(
        commission: Double?,
        transactionStatus: SbpTransactionStatus,
        paymentInfo: SbpC2CTransactionDto
    )

    fun setCardVisible(isVisible: Boolean)

    fun showBanner(message: String, type: NotificationBannerView.NotificationType)

    fun showAccountError(message: String)
}
