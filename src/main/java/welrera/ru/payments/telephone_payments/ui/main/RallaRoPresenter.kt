/*
 * All form state lives in mutable fields, and validity is recomputed after every input:
 * checkAmount picks an amount error or asks the commission delegate for a commission, and isReady
 * repeats the same limits to enable the next button. onFirstViewAttach attaches the delegate,
 * replays the screen params into the form, and starts the limit and account loads. Every Rx chain
 * ends in addDestroyableAlt. The phone lookup and the commission request also keep their
 * Disposable, so newer input cancels the older request. Sending goes through a registration check,
 * a transaction check, an SMS code request and a confirmation, in that order.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.account.SelectableBankAccount
import app.analytics6.CommandListener
import app.comet.OperationSource
import app.commission.CommissionService
import app.limits.LimitCheckResult
import app.obbeno.BankParticipant
import app.providers.FeatureToggleRepository
import app.sbp.info.SbpTelephonePaymentInfo
import app.syrifen.BankIconMapper
import app.transfer.AdditionalInfoService
import bank.sbp.request.SbpCheckTransactionRequest
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import payment.PaymentKind
import payment.model.Me2MeApi
import payments.telephone.RallaRoRepository
import paymentsapi.SbpPaymentGateway
import registration.SbpRegistrationError
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.payments.common_payments.delegates.commission.CommissionDelegate
import welrera.ru.payments.common_payments.delegates.commission.CommissionRequest
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.disposeIfNotDisposed

/**
 * Payment by phone number over SBP: loads the client's accounts and limits, finds the recipient's
 * bank by phone number, checks amount and commission, checks the transfer and then confirms it with
 * an SMS code.
 */
@InjectViewState
class RallaRoPresenter(
    private val rallaRoRepository: RallaRoRepository,
    private val resourcesManipulator: Me2MeApi,
    private val sbpPaymentRouter: SbpPaymentGateway,
    private val currentTransactionGroup: OperationSource,
    private val additionalInfoService: AdditionalInfoService,
    private val amplitudeAnalyticsService: BankIconMapper,
    private val schedulersProvider: CommandListener,
    private val accountsService: FeatureToggleRepository,
    private val abonentsService: CommissionService
) : BaseMvpPresenter<RallaRoView>() {

    /**
     * Attached in onFirstViewAttach; checkAmount routes commission requests through it.
     */
    private val commissionDelegate = CommissionDelegate()

    /**
     * Disposed before each new commission request, so at most one is in flight.
     */
    private var commissionSubscription: Disposable? = null
    private var participantSubscription: Disposable? = null

    /**
     * Set by the fragment before the first attach; when it is null, the kind falls back to B2C and
     * no values are prefilled.
     */
    var params: RallaRoFragmentParams? = null

    private var bankAccounts: List<SelectableBankAccount> = emptyList()
    private var selectedAccount: SelectableBankAccount? = null
    private var participant: BankParticipant? = null
    private var telephoneNumber: String = ""
    private var amount: Double? = null
    /**
     * Stays 0.0 until the limits load; a max of 0.0 turns the upper check off, and a min of 0.0
     * still requires an amount above zero.
     */
    private var maxLimit: Double = 0.0
    private var minLimit: Double = 0.0

    private val paymentKind: PaymentKind
        get() = params?.paymentType ?: PaymentKind.PAYMENT_B2C

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Attached before the prefill below, because that prefill can reach checkAmount and its
        // commission request.
        commissionDelegate.attach({ viewState }, this, CalculateCommissionRef(this))
        params?.let { p ->
            p.telephoneNumber?.let { onPhoneChanged(it) }
            // Shown through the field, whose watcher then reports the value back through
            // onAmountChanged.
            p.amount?.let { viewState.setFieldValue(it.toString(), true) }
            p.paymentPurpose?.let { viewState.showHint(it) }
            viewState.setRepeatVisible(p.repeatPayment)
        }
        loadLimits()
        loadBankAccounts(false)
    }

    fun loadBankAccounts(forceRequest: Boolean) {
        // zip waits for both sources and combines them with PaymentsStateFactory; if either one
        // fails, the whole load fails into showFatalError.
        Single.zip(
            rallaRoRepository.getSbpB2cBankAccounts(),
            resourcesManipulator.checkC2CFeatureEnabled(),
            BiFunction(PaymentsStateFactory)
        )
            .applySchedulers()
            .doOnSubscribe { SetLoadingOnSuccess(forceRequest, this)(it) }
            .doOnError { SetLoadingOnError(forceRequest, this)(it) }
            .subscribe({ info ->
                if (!forceRequest) viewState.setLoading(false)
                // Comparing with true hides the SBP view when the flag is null.
                viewState.setSbpVisible(info.c2cFeatureInfo.isFeatureEnabled == true)
                // Only accounts passing ActiveAccountFilter are kept and shown.
                bankAccounts = info.bankAccounts.filter(ActiveAccountFilter)
                if (bankAccounts.isEmpty()) {
                    viewState.showAccountsEmpty()
                } else {
                    viewState.showBankAccounts(bankAccounts)
                    // Preselects the account whose id matches params, otherwise the first one; an
                    // id missing from the list falls back to the first account.
                    onAccountSelected(
                        bankAccounts.firstOrNull { it.id == params?.bankAccountId } ?: bankAccounts.first()
                    )
                }
            }, viewState::showFatalError)
            .addDestroyableAlt()
    }

    private fun loadLimits() {
        rallaRoRepository.getSbpPaymentLimits()
            .applySchedulers()
            .subscribe({ limits ->
                val paymentLimits = if (paymentKind == PaymentKind.PAYMENT_C2C) limits.c2C else limits.b2C
                // Missing limits become 0.0, with the effects noted on the fields.
                maxLimit = paymentLimits?.max ?: 0.0
                minLimit = paymentLimits?.min ?: 0.0
                // Rechecks, since an amount may have been entered before the limits arrived.
                checkAmount()
            }, viewState::showFatalError)
            .addDestroyableAlt()
    }

    fun onAccountSelected(account: SelectableBankAccount) {
        selectedAccount = account
        viewState.showBankAccount(account)
        checkAmount()
    }

    /**
     * Looks up the bank the recipient last got SBP payments to once the number is complete.
     */
    fun onPhoneChanged(phone: String) {
        // Keeps digits only: "(900) 000-00-00" becomes "9000000000", ten digits.
        telephoneNumber = phone.filter { it.isDigit() }
        viewState.showPhoneNumber(phone)
        // Cancels the previous lookup, so a late answer for an older number cannot overwrite the
        // current one.
        participantSubscription.disposeIfNotDisposed()
        // Below ten digits there is no lookup; the participant is cleared and the next button
        // turns off.
        if (telephoneNumber.length < PHONE_LENGTH) {
            participant = null
            updateNextEnabled()
            return
        }
        participantSubscription = rallaRoRepository.getParticipantByContactNumber(telephoneNumber)
            .applySchedulers()
            .subscribe({ lastBank ->
                onParticipantSelected(
                    BankParticipant(
                        nameRu = lastBank.participantName,
                        id = lastBank.participantId,
                        bikNumber = lastBank.bankBikNumber
                    )
                )
            }, {
                // A failed lookup clears the participant and shows the typed text as a hint.
                participant = null
                viewState.showTelephoneHint(phone)
                updateNextEnabled()
            })
            .addDestroyableAlt()
    }

    fun onParticipantClick() {
        // Without a participant, a default BankParticipant is passed.
        viewState.showPaymentMethod(paymentKind, participant ?: BankParticipant())
    }

    fun onParticipantSelected(bankParticipant: BankParticipant) {
        participant = bankParticipant
        viewState.showAccount(bankParticipant)
        updateNextEnabled()
    }

    fun onAmountChanged(value: Double?) {
        amount = value
        checkAmount()
    }

    /**
     * Order matters. A null amount is no error. The max check applies only when max is above zero.
     * The min is inclusive, so with min 10 an amount of 10 fails with LessOrEqualsMinimalLimit. An
     * amount of 10.01 with balance 5 gives MoreAvailableAmount.
     */
    private fun checkAmount() {
        val sum = amount
        val account = selectedAccount
        val error = when {
            sum == null -> null
            maxLimit > 0.0 && sum > maxLimit -> LimitCheckResult.MoreMaxAmount
            sum <= minLimit -> LimitCheckResult.LessOrEqualsMinimalLimit
            account?.availableBalance != null && sum > account.availableBalance -> LimitCheckResult.MoreAvailableAmount
            else -> null
        }
        if (error != null) {
            // The min error carries minLimit, and every other error carries maxLimit.
            viewState.setAmountError(true, error, if (error == LimitCheckResult.LessOrEqualsMinimalLimit) minLimit else maxLimit, paymentKind, maxLimit)
        } else {
            viewState.setAmountError(false)
            if (sum != null && account != null) {
                // A commission is requested only for a valid amount with an account selected.
                commissionDelegate.requestCommission(CommissionRequest(account.id, sum))
            }
        }
        updateNextEnabled()
    }

    fun requestCalculateCommission(commissionRequest: CommissionRequest) {
        // Only the latest request's commission or error reaches the view.
        commissionSubscription.disposeIfNotDisposed()
        // showProgress and setCommissionLoading both show the commission spinner.
        viewState.showProgress()
        commissionSubscription = abonentsService.calculateCommissionForB2c(
            commissionRequest.amount,
            commissionRequest.bankAccountId
        )
            .applySchedulers()
            .doOnSubscribe { viewState.setCommissionLoading(true) }
            .doFinally { viewState.setCommissionLoading(false) }
            .subscribe({ viewState.showCommission(it.commissionRate) }, CommissionErrorRef(viewState)::invoke)
            .addDestroyableAlt()
    }

    /**
     * Mirrors the checks in checkAmount and also needs a participant, an account and at least ten
     * digits; for example, 500 with min 10, no max and an unknown balance passes.
     */
    private fun isReady(): Boolean {
        val sum = amount ?: return false
        val balance = selectedAccount?.availableBalance
        return participant != null && selectedAccount != null && telephoneNumber.length >= PHONE_LENGTH &&
            sum > minLimit && (maxLimit <= 0.0 || sum <= maxLimit) && (balance == null || sum <= balance)
    }

    private fun updateNextEnabled() {
        viewState.setNextEnabled(isReady())
    }

    /**
     * Checks SBP registration first; a client not connected to SBP is told so and nothing is sent.
     */
    fun onNextClick(paymentPurpose: String) {
        // Rechecked because the confirmation dialog and the repeat button call this even while the
        // next button is off.
        if (!isReady()) return
        rallaRoRepository.checkSbpRegistration()
            .applySchedulers()
            .doOnSubscribe { ForcedLoadingOnSuccess(true, this)(it) }
            .doOnError { ForcedLoadingOnError(true, this)(it) }
            .subscribe({ registered ->
                if (registered) {
                    checkTransaction(paymentPurpose)
                } else {
                    // Loading is turned off here because checkTransaction, whose doFinally would
                    // do it, is not called on this path.
                    viewState.setLoading(false)
                    viewState.showPaymentResult(SbpRegistrationError.NotRegistered)
                }
            }, viewState::showC2cFinalTransactionErrorView)
            .addDestroyableAlt()
    }

    fun onRegisterSbp(paymentPurpose: String) {
        // After a successful registration the transfer is checked directly, without a second
        // registration check.
        rallaRoRepository.registerSbp()
            .applySchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .subscribe({ checkTransaction(paymentPurpose) }, {
                viewState.setLoading(false)
                viewState.showPaymentResult(SbpRegistrationError.RegistrationFailed(it))
            })
            .addDestroyableAlt()
    }

    private fun checkTransaction(paymentPurpose: String) {
        val account = selectedAccount ?: return
        val bankParticipant = participant ?: return
        val sum = amount
        // The answer becomes SbpTelephonePaymentInfo, and the view turns it into the approve
        // screen.
        rallaRoRepository.requestTransaction(
            SbpCheckTransactionRequest(sum, bankParticipant.id, telephoneNumber, paymentPurpose, account.id, false)
        )
            .applySchedulers()
            .doFinally { viewState.setLoading(false) }
            .subscribe({ response ->
                viewState.showCommission(
                    SbpTelephonePaymentInfo(
                        requestId = response.requestId,
                        clientRam = response.clientPAM,
                        commission = response.commission,
                        amount = sum,
                        bankAccountId = account.id,
                        telephoneNumber = telephoneNumber,
                        paymentPurpose = paymentPurpose
                    ),
                    paymentKind,
                    bankParticipant
                )
            }, viewState::showC2cFinalTransactionErrorView)
            .addDestroyableAlt()
    }

    /**
     * Asks for an SMS code for the approved request; the response's requestId is handed to the
     * callback as the SMS id for the sign dialog.
     */
    fun onPaymentApproved(requestId: String, onSmsSent: (String) -> Unit) {
        rallaRoRepository.requestB2CSmsCode(requestId)
            .applySchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe({ onSmsSent(it.requestId) }, viewState::showC2cFinalTransactionErrorView)
            .addDestroyableAlt()
    }

    /**
     * Confirms with the entered code; on success the view releases the dialog and closes the
     * screen.
     */
    fun confirmPayment(smsCode: String) {
        rallaRoRepository.makeB2CTransaction(smsCode)
            .applySchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe({ viewState.showPaymentSuccess() }, viewState::showC2cFinalTransactionErrorView)
            .addDestroyableAlt()
    }

    private companion object {
        /**
         * Ten digits or more passes, so a number that includes a country-code digit, eleven
         * digits, is accepted as well.
         */
        const val PHONE_LENGTH = 10
    }
}
