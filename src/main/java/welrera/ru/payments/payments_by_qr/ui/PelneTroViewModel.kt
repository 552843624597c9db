/*
 * Drives a payment screen for a scanned QR code. onStart loads the payment, the user's accounts
 * and the connection flag together, loads amount limits, and listens for operation events.
 * onAmountChanged sends the confirm request. Its response stores the operation id that the event
 * listener matches on, and the first final status of that operation is published once through
 * getConfirmationEvents. Payment details live in the state's data object, which is changed in
 * place, while each screen status change goes through updateState, which sets a copied view state.
 */
package welrera.ru.payments.payments_by_qr.ui

import paymentsapi.AccountsRepository
import payment.model.Me2MeApi
import payment.model.OperationStatus
import payment.model.QrCodeType
import app.bank.requests.C2BQrCodeConfirmRequest as C2bQrConfirmRequest
import app.bank.requests.SbpConnectionRequest
import app.account.SelectableBankAccount
import app.dto.SBPC2BStatusInfoDto
import app.sbp.status.SbpTransactionStatus
import app.bankservices.api.BankServicesSource
import app.comet.OperationSource
import app.comet.RangePayload
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.pelnetro.PelneTroRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import logging.warnFormat
import logging.errorThrowable
import ru.welrera.core.network.error.ApiError

class PelneTroViewModel(
    private val bankAccountProvider: AccountsRepository,
    private val pelneTroRepository: PelneTroRepository,
    private val cometService: OperationSource,
    private val sbpConnectionRepository: Me2MeApi,
    private val paymentLimitsRepository: BankServicesSource,
    private val garsaToService: FeatureToggleRepository
) : BaseViewModel<PelneTroState, PelneTroViewState>() {

    /**
     * Written only by validateAmount and exposed read-only through getAmountValidationEvents, so
     * the view can't push values into it.
     */
    private val amountValidationEvents = MutableLiveData<PelneTroValidation>()
    private val amountValidationEventsData: LiveData<PelneTroValidation> = amountValidationEvents

    /**
     * Written only by publishConfirmation, which handlePaymentEvent calls at most once for each
     * instance.
     */
    private val confirmationState = MutableLiveData<PelneTroFinalViewEvent>()
    private val confirmationStateData: LiveData<PelneTroFinalViewEvent> = confirmationState

    /**
     * Stays UNKNOWN until handlePaymentEvent accepts one of its four statuses, and nothing in this
     * class resets it afterwards.
     */
    private var lastPaymentStatus = SbpTransactionStatus.UNKNOWN

    /**
     * A null state or null purpose makes isNullOrEmpty true, so the result is false. Both a
     * non-empty subscription purpose and the DynamicQr type are needed for true.
     */
    private fun isDynamicQrPayment() = !getState().value?.data?.subscriptionPurpose.isNullOrEmpty() &&
            getState().value?.data?.qrCodeType == QrCodeType.DynamicQr

    /**
     * The three calls only start their requests, so their results can arrive in any order. Events
     * that arrive before an operation id is stored can't match in observePaymentEvents.
     */
    fun onStart(qrCodeId: String?) {
        loadPaymentInfo(qrCodeId)
        loadPaymentLimits()
        observePaymentEvents()
    }

    fun onSbpToggled(isChecked: Boolean) {
        // Changes the data object in place without emitting state. loadSbpConnectionStatus later
        // reads this flag to rebuild the button event.
        getState().value?.data?.isAmountValid = isChecked

        // The button event pairs the toggle value with the stored connection flag, which counts as
        // false while no state is loaded yet.
        getViewEvents().value =
            PelneTroState.NextStepButtonEnabled(
                isChecked,
                getState().value?.data?.isSbpConnected ?: false
            )
    }

    /**
     * Used in loadPaymentInfo only as an extra flag for the first ShowAccount event, not as the
     * stored connection status.
     */
    private fun isNspkC2cEnabled() =
        garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)

    private fun loadPaymentLimits() {
        // Errors are ignored here. Without limits, validateAmount falls back to a minimum of 0.0
        // and a maximum of 100000.0.
        paymentLimitsRepository.getServices()
            .applySingleSchedulers()
            .subscribe({ paymentLimits ->
                getState().value?.data?.paymentLimits = paymentLimits.c2C
            }, { })
            .let { attach(it) }
    }

    private fun observePaymentEvents() {
        cometService.activeOperations
            .filter { it is RangePayload && it.data != null }
            .applyObservableSchedulers()
            .subscribe(
                {
                    // The filter does not smart-cast the item, so the type check is made again
                    // before data can be read.
                    if (it is RangePayload) {
                        it.data?.let { operation ->
                            if (operation.qrConfirmOperationId?.equals(getState().value?.data?.qrCodeCheckOperationId, true) == true) {
                                handlePaymentEvent(operation)
                            }
                        }
                    }
                },
                { throwable ->
                    warnFormat(this, "Comet", throwable)
                }
            )
            .let { attach(it) }
    }

    // Only the first final status of the operation is published
    private fun handlePaymentEvent(event: SBPC2BStatusInfoDto) {
        // Example: PENDING arrives first, so it is published and stored. A later OK for the same
        // operation is then ignored.
        if (lastPaymentStatus == SbpTransactionStatus.UNKNOWN) {
            // Codes outside these four fall to the empty branch and leave the status UNKNOWN, so a
            // later final event can still be published.
            when (SbpTransactionStatus.fromCode(event.status)) {
                SbpTransactionStatus.OK,
                SbpTransactionStatus.PENDING,
                SbpTransactionStatus.FAIL,
                SbpTransactionStatus.REJECT -> {
                    publishConfirmation(event)
                    lastPaymentStatus = SbpTransactionStatus.fromCode(event.status)
                }
                else -> {}
            }
        }
    }

    private fun loadSbpConnectionStatus() {
        // Success stores the flag and sends the button event again, together with the stored
        // amount validity. Failure is only logged, and the last button state stays.
        sbpConnectionRepository.checkSbpConnection()
            .applySingleSchedulers()
            .subscribe(
                { result ->
                    getState().value?.data?.isSbpConnected = result.isSbpConnected ?: false
                    val validity = getState().value?.data?.isAmountValid ?: false
                    getViewEvents().value = PelneTroState.NextStepButtonEnabled(
                        validity, result.isSbpConnected ?: false
                    )
                },
                { error ->
                    errorThrowable(this, error)
                }
            ).let { attach(it) }
    }

    private fun createSbpConnectionRequest(isChecked: Boolean, bankAccountId: String) =
        SbpConnectionRequest(isChecked, bankAccountId)

    private fun confirmC2bQrCode(c2bQrConfirmRequest: C2bQrConfirmRequest) {
        // Submitting is set before the request. Success doesn't change the status again; only an
        // error replaces it.
        updateState(state) {
            it.copy(status = PelneTroStatus.Submitting)
        }

        pelneTroRepository.c2BQrCodeConfirmResponse(c2bQrConfirmRequest)
            .applySingleSchedulers()
            .subscribe(
                { response ->
                    getState().value?.data?.qrCodeCheckOperationId = response.qrCodeConfirmOperationId
                    getState().value?.data?.transactionId = response.transactionId
                },
                {
                    updateState(state) {
                        it.copy(status = PelneTroStatus.ErrorPelneTro())
                    }
                }
            ).let { attach(it) }
    }

    private inline fun updateState(
        data: MutableLiveData<PelneTroViewState>,
        reducer: (PelneTroViewState) -> PelneTroViewState
    ) {
        // A missing state value is replaced by a default PelneTroViewState before the reducer
        // runs.
        data.value = reducer.invoke(
            data.value ?: PelneTroViewState()
        )
    }

    private fun publishConfirmation(event: SBPC2BStatusInfoDto) {
        // Copies the stored fields as they are at publish time. A missing amount becomes 0.0 and a
        // missing legal name becomes an empty string.
        confirmationState.value = PelneTroFinalViewEvent(
            data = event,
            amount = getState().value?.data?.amount ?: 0.0,
            legalName = getState().value?.data?.legalName ?: "",
            subscriptionServiceName = getState().value?.data?.subscriptionServiceName,
            paymentPurpose = getState().value?.data?.paymentPurpose,
            redirectUrl = getState().value?.data?.redirectUrl,
            transactionId = getState().value?.data?.transactionId,
            brandName = getState().value?.data?.brandName,
            isNeedSubscription = isDynamicQrPayment(),
            bankAccounts = getState().value?.data?.bankAccounts,
            qrCodeCheckOperationId = getState().value?.data?.qrCodeCheckOperationId,
            subscriptionPurpose = getState().value?.data?.subscriptionPurpose
        )
    }

    fun connectToSbp(isChecked: Boolean) {
        // Uses the id of the currently selected account. When the request completes, the
        // connection status is read again, so both the stored flag and the button event are
        // refreshed.
        sbpConnectionRepository.connectToSbp(
            createSbpConnectionRequest(
                isChecked,
                getState().value?.data?.selectableBankAccount?.id ?: ""
            )
        )
            .applyCompletableSchedulers()
            .subscribe(
                {
                    loadSbpConnectionStatus()
                },
                {
                    errorThrowable(this, it)
                }
            ).let { attach(it) }
    }

    fun getConfirmationEvents(): LiveData<PelneTroFinalViewEvent> = confirmationStateData

    fun onAmountChanged(amount: Double) {
        // Every call sends a new confirm request. After a first success, the id sent is the
        // confirm operation id stored by confirmC2bQrCode, not the original check id.
        getState().value?.data?.amount = amount
        confirmC2bQrCode(
            C2bQrConfirmRequest(
                getState().value?.data?.selectableBankAccount?.id,
                getState().value?.data?.qrCodeCheckOperationId,
                amount
            )
        )
    }

    fun getAmountValidationEvents(): LiveData<PelneTroValidation> = amountValidationEventsData

    fun updateSubmitState() {
        // Toggles the status: Idle moves to StateRequisites, and any other status, including
        // Loading, errors and Submitting, moves back to Idle.
        if (getState().value?.status == PelneTroStatus.Idle) {
            updateState(state) {
                it.copy(
                    status = PelneTroStatus.StateRequisites(
                        getState().value?.data?.isSbpConnected ?: false,
                        !getState().value?.data?.paymentPurpose.isNullOrEmpty()
                    )
                )
            }
        } else {
            updateState(state) { it.copy(status = PelneTroStatus.Idle) }
        }
    }

    /**
     * Same switch as the first branch of updateSubmitState, but it never returns to Idle. It
     * reports true only when it moved from Idle.
     */
    fun updateSubmitStateAndReport(): Boolean {
        if (getState().value?.status == PelneTroStatus.Idle) {
            updateState(state) {
                it.copy(
                    status = PelneTroStatus.StateRequisites(
                        getState().value?.data?.isSbpConnected ?: false,
                        !getState().value?.data?.paymentPurpose.isNullOrEmpty()
                    )
                )
            }
            return true
        } else {
            return false
        }
    }

    fun selectAccount(selectedAccount: SelectableBankAccount) {
        getState().value?.data?.selectableBankAccount = selectedAccount
        // Every account's flag is reset by equality, so only entries equal to the chosen account
        // stay selected.
        getState().value?.data?.bankAccounts?.forEach { it.isSelected = it == selectedAccount }
        // Forces StateRequisites whatever the current status is, unlike updateSubmitState.
        updateState(state) {
            it.copy(
                status = PelneTroStatus.StateRequisites(
                    getState().value?.data?.isSbpConnected ?: false,
                    !getState().value?.data?.paymentPurpose.isNullOrEmpty()
                )
            )
        }
        getViewEvents().value = PelneTroState.ShowAccount(selectedAccount)
    }

    fun validateAmount(amount: Double) {
        // Checks run in order: limits first, then balance. Example with min 10, max 1000 and
        // balance 500: 5 gives LessMinimalLimit(10), 2000 gives MoreMaxAmount(1000), 300 gives
        // Valid and 700 gives Unvalidated.
        val minAmount = getState().value?.data?.paymentLimits?.min ?: 0.0
        val maxAmount = getState().value?.data?.paymentLimits?.max ?: 100000.0
        when {
            amount < minAmount -> amountValidationEvents.value =
                PelneTroValidation.LessMinimalLimit(minAmount)
            amount > maxAmount -> amountValidationEvents.value =
                PelneTroValidation.MoreMaxAmount(maxAmount)
            // With no selected account the balance counts as 0.0, so any positive amount within
            // the limits is Unvalidated.
            amount <= (getState().value?.data?.selectableBankAccount?.balance ?: 0.0) -> {
                amountValidationEvents.value =
                    PelneTroValidation.Valid
            }
            else -> amountValidationEvents.value = PelneTroValidation.Unvalidated
        }
    }

    fun loadPaymentInfo(qrCodeId: String?) {
        // Without an id no request is made, and the screen goes straight to an error.
        if (qrCodeId == null) {
            updateState(state) {
                it.copy(status = PelneTroStatus.ErrorPelneTro())
            }
            return
        }
        updateState(state) {
            it.copy(status = PelneTroStatus.Loading)
        }

        val loadSelectableBankAccountSingle = bankAccountProvider.observeAccounts()
        val loadPaymentViewByIdSingle = pelneTroRepository.getPaymentInfoById(qrCodeId)
        // A connection check failure becomes false, so it can't fail the zip. A failure in
        // accounts or payment info fails the whole zip and reaches the error branch.
        val sbpConnectionStatusSingle =
            sbpConnectionRepository.checkSbpConnection().map { it.isSbpConnected ?: false }
                .onErrorReturn { false }
        // The third zipped value is the connection flag, even though the lambda names it
        // c2bLimits.
        Single.zip(
            loadSelectableBankAccountSingle,
            loadPaymentViewByIdSingle,
            sbpConnectionStatusSingle
        ) { bankAccounts, paymentInfo, c2bLimits ->
            Triple(bankAccounts, paymentInfo, c2bLimits)
        }
            .applySingleSchedulers()
            .subscribe({ (bankAccountsList, paymentInfo, sbpConnection) ->
                val isSbpConnected = isNspkC2cEnabled()
                // An empty account list is an error, and nothing from the payment info is stored.
                if (bankAccountsList.isEmpty()) {
                    updateState(state) {
                        it.copy(status = PelneTroStatus.ErrorPelneTro())
                    }
                    return@subscribe
                }
                // The first account is marked selected, and it also becomes the selected account
                // below.
                bankAccountsList.firstOrNull()?.isSelected = true
                getViewEvents().value = PelneTroState.ShowAccountsList(bankAccountsList)
                val selectableBankAccount = bankAccountsList.first()
                sendEvent(PelneTroState.ShowAccount(selectableBankAccount, isSbpConnected))
                // These writes change the data object in place. The updateState call after them is
                // what emits the new status.
                getState().value?.data?.selectableBankAccount = selectableBankAccount
                getState().value?.data?.bankAccounts = bankAccountsList
                getState().value?.data?.paymentPurpose = paymentInfo.paymentPurpose
                getState().value?.data?.qrCodeType = paymentInfo.qrCodeType
                getState().value?.data?.redirectUrl = paymentInfo.redirectUrl
                getState().value?.data?.brandName = paymentInfo.brandName
                getState().value?.data?.isSbpConnected = sbpConnection
                getState().value?.data?.subscriptionPurpose = paymentInfo.subscriptionPurpose
                getState().value?.data?.subscriptionServiceName =
                    paymentInfo.subscriptionServiceName
                getState().value?.data?.qrCodeCheckOperationId =
                    paymentInfo.qrCodeCheckOperationId
                getState().value?.data?.legalName = paymentInfo.legalName

                // An inactive link or a failed operation shows PaymentUnavailable, but the payment
                // details above are still stored.
                if (paymentInfo.status == OperationStatus.INACTIVE_LINK.statusCode ||
                    paymentInfo.status == OperationStatus.OPERATION_FAILED.statusCode
                ) {
                    updateState(state) {
                        it.copy(status = PelneTroStatus.PaymentUnavailable)
                    }
                } else {
                    updateState(state) {
                        it.copy(
                            status = PelneTroStatus.LoadedPelneTro(
                                paymentInfo,
                                sbpConnection
                            )
                        )
                    }
                }
            }, { error ->
                updateState(state) {
                    // Only an ApiError passes its message on; any other error gives a null
                    // message.
                    it.copy(status = PelneTroStatus.ErrorPelneTro((error as? ApiError)?.message))
                }
            }).let { attach(it) }
    }
}
