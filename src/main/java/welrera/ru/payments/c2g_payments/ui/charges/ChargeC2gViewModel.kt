/*
 * Drives a screen that pays one C2G charge: it loads the first eligible bank account, the amount
 * limits and the SBP connection status, then shows a charge that is either passed in params or
 * found by UIN. Paying runs in a fixed order: startC2gCheck, then requestSmsCode, then confirmSms,
 * then matching payloads from the operation source's activeOperations stream, which yield a
 * pending or final state. Progress is shared through fields: purpose holds the account id,
 * requestId holds the current operation id and selectedAccount holds the charge. Screen state goes
 * out through getState(), and one-off actions go out through sendEvent.
 */
package welrera.ru.payments.c2g_payments.ui.charges

import app.account.SbpPaymentLimits
import app.account.TransferType
import app.account.toSelectableBankAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.c2g.C2gChargeInfo
import app.c2g.C2gSearchRequest
import app.c2g.CheckC2gRequest
import app.c2g.C2gPaymentConfirmRequest as Counterparty
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.comet.AccountPayload
import app.comet.BasePayload
import app.comet.CardPayload
import app.comet.OperationSource
import paymentsapi.ObdatorInfo
import app.bank.requests.SbpConnectionRequest
import app.dto.C2GPaymentDataDto
import app.dto.C2GPaymentStatusChangedDto
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import limits.SbpPaymentLimitsDto
import logging.warnFormat
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.resources2.AmountRangeValidator as B2bByQrAmountValidator
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.ValidatorDelegate
import welrera.ru.validators.base.ValidatorType
import welrera.ru.payments.c2g_payments.ui.charges.ValidationResult as ValidationAmountStateEnum
import app.dalnomex.DalnoMexLoader
import app.prirefen.VellaVexRepository
import ru.welrera.core.network.error.ApiError
import payment.model.Me2MeApi
import payment.model.SbpConnectionStatus
import app.sbp.status.ConfirmationStatus

/**
 * Created through AssistedFactory, so params comes from the caller and the rest is injected;
 * companyInfo is only read in the first init block and is not kept.
 */
class ChargeC2gViewModel @AssistedInject constructor(
    @Assisted private val params: ChargeParams,
    private val c2gRepository: VellaVexRepository,
    private val cometService: OperationSource,
    private val sbpConnectionRepository: Me2MeApi,
    companyInfo: ObdatorInfo,
    private val dalnoMexInteractor: DalnoMexLoader
) : BaseViewModel<ChargeEvent, ChargeViewState>() {

    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(params: ChargeParams): ChargeC2gViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and casts unchecked, so it must only be used to
         * obtain this ViewModel class.
         */
        fun provideFactory(assistedFactory: AssistedFactory, params: ChargeParams) =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(params) as T
                }
            }
    }

    /**
     * Written by the amount validator's callbacks with postValue, so results posted from any
     * thread reach observers on the main thread.
     */
    private val validationAmountState: MutableLiveData<ValidationAmountStateEnum> = MutableLiveData()

    /**
     * Disposed by mapErrorToState and by any final result, after which no further payloads are
     * handled.
     */
    private var cometSubscription: Disposable? = null
    private var dalnoMexSubscription: Disposable? = null
    private var sbpConnectionSubscription: Disposable? = null

    /**
     * Set from the zipped initial load; null until that load succeeds.
     */
    private var sbpConnected: Boolean? = null
    /**
     * The charge being paid: params.charge at start, replaced by a UIN search hit. Pending and
     * final states are posted only while it is non-null.
     */
    private var selectedAccount: C2gChargeInfo? = null
    /**
     * Despite the name, it holds the id of the first bank account. It is sent as bankAccountId in
     * the check and as the account in the SBP connection request.
     */
    private var purpose: String = ""

    /**
     * Empty until a check succeeds, then replaced by the confirm's operation id; comet payloads
     * are matched against it.
     */
    private var requestId = ""
    /**
     * companyKpp is filled from companyInfo.name and later sent as payerFio.
     */
    private val companyInn: String
    private val companyKpp: String

    init {
        val company = companyInfo
        companyInn = company.inn
        companyKpp = company.name
    }

    /**
     * payerName receives upno and payerAddress receives trxId from comet payloads; both go into
     * FinalState.
     */
    private var payerName: String? = null
    private var payerAddress: String? = null

    /**
     * Taken from the confirm's transactionId; requestDalnoMex reports an error while it is null.
     */
    private var dalnoMexId: String? = null

    val validators by ValidatorDelegate(
        ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR,
        ValidatorType.PAYMENT_PURPOSE_VALIDATOR
    )

    val validationAmount: LiveData<ValidationAmountStateEnum>
        get() = validationAmountState

    /**
     * Null limits give min and max of 0.0. The current amount comes from loadInitialData as the
     * account balance: limits null and balance 5000.0 give min 0.0, max 0.0 and confirmationLimit
     * 5000.0.
     */
    private fun configureB2bValidator(limits: SbpPaymentLimits?, currentAmount: Double) {
        val validator =
            validators.getValidator(ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR) as B2bByQrAmountValidator

        val to = limits?.max ?: 0.0
        val from = limits?.min ?: 0.0

        validator.minAmount = from
        validator.maxAmount = to
        validator.confirmationLimit = currentAmount

        validator.onErrorResource = {
            validationAmountState.postValue(ValidationAmountStateEnum.Invalid)
        }

        validator.onSuccess = {
            validationAmountState.postValue(ValidationAmountStateEnum.Valid)
        }

    }

    /**
     * Every error path passes through here, so any error also stops comet listening. Only an
     * ApiError contributes a message; null or other throwables give DefaultError(null).
     */
    private fun mapErrorToState(error: Throwable?): ChargeViewState {
        cometSubscription.disposeIfNotDisposed()

        val apiError = error as? ApiError
        return ChargeViewState.DefaultError(apiError?.userFriendlyMessage)
    }

    /**
     * Runs after all property initializers above it, so cometSubscription, requestId and the
     * validators already hold their start values and are not reset after subscribeToComet assigns
     * them.
     */
    init {
        selectedAccount = params.charge
        subscribeToComet()
        loadInitialData()
    }

    private fun postPaymentState(status: ConfirmationStatus, charge: C2gChargeInfo) {
        getState().value = ChargeViewState.FinalState(
            status = status,
            charge = charge,
            payerInn = companyInn,
            payerFio = companyKpp,
            upno = payerName,
            trxId = payerAddress
        )
    }

    /**
     * Single.zip fails if the accounts or services call fails. The SBP check cannot fail it,
     * because its error is replaced by a not-connected status.
     */
    private fun loadInitialData() {
        Single.zip(
            c2gRepository.getAccountsForSbpPayments(TransferType.C2G),
            c2gRepository.getServices(),
            sbpConnectionRepository.checkSbpConnection().onErrorReturn {
                // Значение по умолчанию: нет подключения СБП
                SbpConnectionStatus(isSbpConnected = false, userBanks = null)
            }
        ) { bankAccounts: List<BankAccount>, limits: SbpPaymentLimitsDto, connectionStatus: SbpConnectionStatus ->
            Triple(bankAccounts, limits, connectionStatus)
        }
            .applySingleSchedulers()
            .subscribe({
                val accounts = it.first
                val limits = it.second
                val sbpConnectionStatus = it.third

                val firstAccount = accounts.firstOrNull()

                // With no account, a generic error is shown and purpose, the validator and the
                // charge view stay unset.
                if (firstAccount == null) {
                    getState().value = mapErrorToState(null)
                    return@subscribe
                }

                purpose = firstAccount.id

                sbpConnected = sbpConnectionStatus.isSbpConnected

                // The validator is configured before the charge is shown, so amount validation has
                // its limits once the ShowCharge state is posted.
                configureB2bValidator(limits.c2G, firstAccount.balance)
                // A null connection flag is treated as not connected.
                showChargeForAccount(
                    bankAccount = firstAccount,
                    isSbpConnected = sbpConnectionStatus.isSbpConnected ?: false
                )
            }, {
                getState().value = mapErrorToState(it)
            })
            .attach()
    }

    private fun showChargeForAccount(bankAccount: BankAccount, isSbpConnected: Boolean) {
        // A passed charge is shown directly, a UIN triggers a search, and with neither set no
        // state is posted.
        if (params.charge != null) {
            getState().value = ChargeViewState.ShowCharge(
                charge = params.charge,
                bankAccount = bankAccount.toSelectableBankAccount(),
                paymentPurpose = selectedAccount?.paymentPurpose ?: "",
                isSbpConnected = isSbpConnected
            )
        } else if (params.uin != null) {
            getState().value = ChargeViewState.Loading(true, C2gLoadingType.COMMON)
            searchChargeAccount(params.uin, bankAccount, isSbpConnected)
        }
    }

    private fun searchChargeAccount(uin: String, bankAccount: BankAccount, isSbpConnected: Boolean) {
        c2gRepository.c2gSearch(C2gSearchRequest(uin))
            .applySingleSchedulers()
            .subscribe({
                // Only the first search item is used; an empty result sends ChargeNotFound.
                val charge = it.items.firstOrNull()
                if (charge != null) {
                    selectedAccount = charge
                    getState().value = ChargeViewState.ShowCharge(
                        charge = charge,
                        bankAccount = bankAccount.toSelectableBankAccount(),
                        paymentPurpose = charge.paymentPurpose ?: "",
                        isSbpConnected = isSbpConnected
                    )
                } else {
                    sendEvent(ChargeEvent.ChargeNotFound)
                }
            }, {
                getState().value = mapErrorToState(it)
            })
            .attach()
    }

    fun onValidationResult(validationResult: List<ValidationResult>, checkData: CheckData) {
        // Any single validation error stops the check without any state change.
        if (validationResult.any { it is ValidationResult.ErrorValidation }) return
        startC2gCheck(checkData)
    }

    /**
     * A zero entered amount falls back to the charge's amount, then to 0.0: entered 0.0 with
     * charge amount 1500.0 sends 1500.0, while entered 200.0 sends 200.0.
     */
    private fun buildCheckRequest(data: CheckData) = CheckC2gRequest(
        bankAccountId = purpose,
        uin = data.uin,
        paymentPurpose = data.paymentPurpose,
        amount = data.amount.takeIf { it != 0.0 } ?: params.charge?.amount ?: 0.0,
        thirdPersonInn = data.thirdPersonInn,
        thirdPersonPam = data.thirdPersonPam,
        thirdPersonKpp = data.thirdPersonKpp
    )

    private fun startC2gCheck(checkData: CheckData) {
        getState().value = ChargeViewState.Loading(true, C2gLoadingType.CHECK_C2G_PAYMENT)
        c2gRepository.checkC2gPayment(buildCheckRequest(checkData))
            .applySingleSchedulers()
            .doFinally {
                getState().value = ChargeViewState.Loading(false, C2gLoadingType.CHECK_C2G_PAYMENT)
            }
            .subscribe({
                val operationId = it.operationId

                // A check without an operation id counts as failed; otherwise that id becomes
                // requestId before the SMS code is requested.
                if (operationId.isNullOrEmpty()) {
                    getState().value = mapErrorToState(null)
                } else {
                    requestId = operationId
                    requestSmsCode()
                }
            }, {
                getState().value = mapErrorToState(null)
            }).attach()
    }

    /**
     * The requestId parameter comes from the sign view and goes to c2gConfirm, while
     * this.requestId, the check's operation id, goes into the confirm request body.
     */
    fun confirmSms(requestId: String, smsCode: String) {
        c2gRepository.c2gConfirm(smsCode, requestId, Counterparty(this.requestId))
            .applySingleSchedulers()
            .doOnSubscribe {
                sendEvent(ChargeEvent.SetSmsViewLoading(true))
            }
            .doFinally {
                sendEvent(ChargeEvent.SetSmsViewLoading(false))
            }.subscribe({
                getState().value = (ChargeViewState.Loading(true, C2gLoadingType.PAYMENT_ON_CONFIRMATION))

                // This id is the only key requestDalnoMex can use.
                it.transactionId?.let { transactionId ->
                    dalnoMexId = transactionId
                }

                // The confirm's operation id replaces requestId, so later comet payloads must
                // carry that id to match; a missing id shows an error and stops comet listening.
                it.operationId?.let {
                    this.requestId = it
                } ?: run { getState().value = mapErrorToState(null) }

            }, {
                // Confirm errors go through handleCometErrorState so that a wrong code or
                // exhausted attempts get their own events.
                handleCometErrorState(it)
            }).attach()
    }

    fun requestSmsCode() {
        c2gRepository.requestC2gSmsCode()
            .applySingleSchedulers()
            .subscribe({
                // The returned requestId is handed to the sign view and is expected back in
                // confirmSms.
                sendEvent(ChargeEvent.ShowSignView(it.requestId))
            }, {
                getState().value = mapErrorToState(null)
            }).attach()
    }

    fun onCloseClicked() {
        sendEvent(ChargeEvent.StartPaymentPurposeFragment)
    }

    fun connectSbp(isSbpConnected: Boolean) {
        sbpConnectionSubscription.disposeIfNotDisposed()

        // Any earlier connect call is disposed first; the account sent is the one stored in
        // purpose.
        sbpConnectionSubscription = sbpConnectionRepository
            .connectToSbp(SbpConnectionRequest(isSbpConnected, purpose))
            .applyCompletableSchedulers()
            .subscribe()
            .attach()
    }

    private fun subscribeToComet() {
        cometSubscription = cometService
            .activeOperations
            .filter { (it is CardPayload && it.data != null) || it is AccountPayload }
            .applyObservableSchedulers()
            .subscribe({
                when (it) {
                    is CardPayload -> if (matchesCometRequest(it)) {
                        it.data?.let { data ->
                            handleCometResultState(data)
                        }
                    }
                    is AccountPayload -> if (matchesCometRequest(it)) {
                        it.data?.let { data ->
                            handleCometPendingState(data)
                        }
                    }
                }
            }, {
                // A stream error is only logged, and the subscription ends with it.
                warnFormat("Comet", it)
            }).attach()
    }

    private fun matchesCometRequest(it: BasePayload): Boolean {
        val operationId = when (it) {
            is AccountPayload -> it.data?.operationId
            is CardPayload -> it.data?.operationId
            else -> return false
        } ?: return false

        // Payloads with no data, no operation id or another type never match; ids are compared
        // ignoring case.
        return operationId.equals(requestId, ignoreCase = true)
    }

    private fun handleCometPendingState(d: C2GPaymentDataDto) {
        selectedAccount?.let {
            // The subscription stays active, so a later final result can still replace this
            // pending state.
            payerAddress = d.trxId
            payerName = d.upno
            postPaymentState(ConfirmationStatus.Pending, it)
        }
    }

    private fun handleCometResultState(e: C2GPaymentStatusChangedDto) {
        payerName = e.upno
        payerAddress = e.trxId
        // Disposed before the state is posted, so only the first final payload is handled.
        cometSubscription.disposeIfNotDisposed()
        // A null isSuccess posts nothing, even though listening has already stopped.
        if (e.isSuccess == true) {
            selectedAccount?.let { postPaymentState(ConfirmationStatus.Completed, it) }
        } else if (e.isSuccess == false) {
            selectedAccount?.let {
                when (e.status) {
                    // Only a verification-code timeout keeps its own status; every other failure
                    // is shown as Failed.
                    ConfirmationStatus.VerificationCodeAbsTimeout -> postPaymentState(
                        ConfirmationStatus.VerificationCodeAbsTimeout,
                        it
                    )
                    else -> postPaymentState(ConfirmationStatus.Failed, it)
                }
            }
        }
    }

    private fun handleCometErrorState(e1: Throwable) {
        val apiError = e1 as? ApiError
        // A wrong code and denied access keep the SMS flow on screen via events; other errors
        // replace the state with DefaultError.
        when (apiError?.exceptionType) {
            "SmsWrongCode" -> sendEvent(ChargeEvent.AnimateErrorSmsCode)
            "AccessDenied" -> sendEvent(ChargeEvent.ShowAttemptsExceededButton)
            else -> getState().value = mapErrorToState(e1)
        }
    }

    fun updatePurpose(paymentPurpose: PaymentPurpose?) {
        if (paymentPurpose == null) return

        val value = getState().value
        // A new purpose is applied only while a charge is shown; in any other state it is dropped,
        // and selectedAccount is not changed.
        if (value is ChargeViewState.ShowCharge) {
            getState().value = value.copy(paymentPurpose = paymentPurpose.purpose)
        }
    }

    fun requestDalnoMex() {
        dalnoMexId?.let {
            dalnoMexSubscription.disposeIfNotDisposed()
            // Cancels a running load before starting another, and toggles the download indicator
            // around it.
            dalnoMexSubscription = dalnoMexInteractor.load(it, false)
                .applySingleSchedulers()
                .doOnSubscribe {
                    sendEvent(ChargeEvent.PrinteredFormDowloading(true))
                }
                .doFinally {
                    sendEvent(ChargeEvent.PrinteredFormDowloading(false))
                }
                .subscribe({
                    // A null result sends nothing, while a load error sends PrinteredFormError.
                    it?.let {
                        sendEvent(ChargeEvent.OnShareButtonClick(it))
                    }
                }) {
                    sendEvent(ChargeEvent.PrinteredFormError)
                }.attach()
        } ?: sendEvent(ChargeEvent.PrinteredFormError)
    }

}
