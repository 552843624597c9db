/*
 * Drives the SBP me-to-me refill screen: it validates the chosen participant and amount, tracks
 * and changes the SBP connection, sends the money request and shows its outcome from the live
 * operations stream. onFirstViewAttach must run first, because it loads isSbpConnected, starts the
 * operations subscription and sets up the amount validator. pay validates its input, and sendMoney
 * runs only when isSbpConnected is true. The request reply stores pendingOperationId, which the
 * operations stream matches to close the progress dialog and show the final status. connectSbp
 * uses the bankAccountId stored by selectBankAccount and then checks the connection again.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import app.comet.OperationSource
import app.comet.SBPME2ME2RequestResult
import app.dto.Me2MeRequestResultDto
import app.dto.OperationStatus
import io.reactivex.disposables.Disposable
import app.limits.DocumentType
import app.limits.LimitCheckResult
import logging.errorThrowable
import logging.warnFormat
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.obbeno.BankParticipant as Participant
import payment.PaymentKind
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository as FeatureTogglingService
import app.bank.requests.Me2MeRequestMoney
import app.bank.requests.SbpConnectionRequest
import payment.model.Me2MeApi
import java.util.concurrent.TimeUnit

/**
 * SBP ME2ME Presenter.
 */
class Me2MeRefillPresenter(
    private val sbpConnectionRepository: Me2MeApi,
    private val cometService: OperationSource,
    private val garsaToService: FeatureTogglingService
) : BaseMvpPresenter<RefillBySbpResultView>() {

    private var connectDisposable: Disposable? = null

    private var checkDisposable: Disposable? = null

    private var requestDisposable: Disposable? = null

    private var paymentDisposable: Disposable? = null

    /**
     * Stays false until the first connection check succeeds, so a pay call before that shows the
     * connection error.
     */
    private var isSbpConnected: Boolean = false

    private var selectedParticipant: Participant? = null

    /**
     * Set from the requestMoney reply; observeOperations acts only on results whose operationId
     * matches it.
     */
    private var pendingOperationId: String? = null

    private var bankAccountId: String = ""

    private var participantId: String = ""

    fun openParticipants() {
        paymentDisposable.disposeIfNotDisposed()

        viewState.setParticipantLoading(false)
        viewState.openParticipantsFragment(PaymentKind.PAYMENT_ME2ME)
    }

    fun pay(
        participant: Participant?,
        amount: Double,
        paymentPurpose: String
    ) {
        viewState.setParticipantLoading(false)

        val amountValid = isAmountValid(amount)

        // and does not short-circuit, so the participant check runs even when the amount has
        // failed, and both error states are updated at once.
        if (isParticipantValid(participant).and(amountValid)) {
            startPayment(amount, paymentPurpose)
        } else {
            viewState.showValidationError()
        }
    }

    /**
     * Sets the amount error on the view and returns true only for 0 < amount <= maxAmount(); for
     * example, 150000 with the toggle off exceeds 100000 and reports MoreMaxAmount.
     */
    fun isAmountValid(amount: Double): Boolean {
        if (amount <= 0) {
            viewState.setAmountError(
                true,
                LimitCheckResult.LessOrEqualsMinimalLimit
            )

        } else if (amount > maxAmount()) {
            viewState.setAmountError(true, LimitCheckResult.MoreMaxAmount)
        } else {
            viewState.setAmountError(false)
            return true
        }

        return false
    }

    fun selectParticipant(participant: Participant?) {
        viewState.showParticipantTopBanner(false)

        selectedParticipant = participant
        participantId = participant?.id.orEmpty()

        viewState.showParticipant(selectedParticipant)
    }

    private fun startPayment(amount: Double, paymentPurpose: String) {
        if (isSbpConnected) {
            sendMoney(amount, paymentPurpose)
        } else {
            viewState.showSbpConnectionError()
        }
    }

    private fun checkSbpConnection(forceRequest: Boolean) {
        checkDisposable.disposeIfNotDisposed()

        // A null isSbpConnected in the reply counts as not connected; errors are only logged and
        // leave the flag as it was.
        checkDisposable = sbpConnectionRepository.checkSbpConnection()
            .applySingleSchedulers()
            .subscribe({ response ->
                isSbpConnected = response.isSbpConnected ?: false
                updateSbpConnectionOption(isSbpConnected, forceRequest)
            }, { t ->
                errorThrowable(t)
            })
    }

    private fun updateSbpConnectionOption(
        isConnected: Boolean,
        forceRequest: Boolean
    ) {
        // Only the initial check redraws the connection option; the forced check after connectSbp
        // just refreshes the flag.
        if (!forceRequest) {
            viewState.showSbpConnectionOption(isConnected)
        }
    }

    fun openDocument(type: DocumentType?) {
        // A null type or any other document type falls back to the rules document.
        when (type) {
            DocumentType.DOC_TYPE_RULES -> {
                viewState.openSbpRules()
            }
            DocumentType.DOC_TYPE_TARIFFS -> {
                viewState.openSbpTariffs()
            }
            else -> viewState.openSbpRules()
        }
    }

    fun selectBankAccount(bankAccountId: String) {
        this.bankAccountId = bankAccountId
    }

    fun connectSbp(isChecked: Boolean) {
        connectDisposable.disposeIfNotDisposed()

        connectDisposable = sbpConnectionRepository.connectToSbp(
            createConnectionRequest(isChecked, bankAccountId)
        )
            .applyCompletableSchedulers()
            .subscribe({
                // Reads the connection state again with forceRequest true, so isSbpConnected
                // reflects the change without redrawing the option.
                checkSbpConnection(true)
            }, { t ->
                errorThrowable(t)
            })
            .addDestroyableAlt()
    }

    private fun createConnectionRequest(
        isChecked: Boolean,
        bankAccountId: String
    ) = SbpConnectionRequest(isChecked, bankAccountId)

    private fun sendMoney(amount: Double, paymentPurpose: String) {
        requestDisposable.disposeIfNotDisposed()

        // The member id comes from selectedParticipant, set by selectParticipant, not from the
        // argument passed to pay; it is empty when no participant is selected.
        val bankMemberId = selectedParticipant?.id.orEmpty()

        // The progress dialog opens on subscribe, and the request fails if no reply arrives within
        // 30 seconds. On success it only records the operation id and leaves the dialog open until
        // a matching operation event arrives; an error or timeout closes the dialog and shows
        // ERROR with an empty bank name.
        requestDisposable = sbpConnectionRepository.requestMoney(
            Me2MeRequestMoney(
                bankAccountId, bankMemberId, amount, paymentPurpose
            )
        )
            .applySingleSchedulers()
            .doOnSubscribe { viewState.setTransactionProgressDialog(true) }
            .timeout(30, TimeUnit.SECONDS)
            .subscribe({ response ->
                pendingOperationId = response.operationId ?: ""
            }, { t ->
                errorThrowable(t)
                viewState.setTransactionProgressDialog(false)
                viewState.showFinalStatusView(OperationStatus.ERROR, "")
            })
            .addDestroyableAlt()
    }

    /**
     * Enabling NSPKScreenC2C raises the limit from 100000 to 1000000.
     */
    private fun maxAmount(): Int = if (
        garsaToService.isEnabled(
            FeatureToggle.NSPKScreenC2C
        )
    ) {
        1000000
    } else {
        100000
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        checkSbpConnection(false)
        observeOperations()
        viewState.initAmountValidator()
    }

    private fun observeOperations() {
        cometService
            .activeOperations
            .filter { event ->
                event is SBPME2ME2RequestResult && event.data != null
            }
            .applyObservableSchedulers()
            .subscribe({ response ->
                if (response is SBPME2ME2RequestResult) {
                    val result = response.data
                    // Ids are compared ignoring case; a null result id gives false, so the event
                    // is dropped.
                    val isPendingOperation = result?.operationId
                        ?.equals(pendingOperationId, true) ?: false

                    if (isPendingOperation) {
                        handleRequestResult(result)
                    }
                }
            }, { t ->
                warnFormat(COMET_TAG, t)
            })
            .addDestroyableAlt()
    }

    private fun handleRequestResult(result: Me2MeRequestResultDto?) {
        viewState.setTransactionProgressDialog(false)

        val status = result?.status

        // Only ERROR, PENDING and OK reach the final status view; any other status still closes
        // the dialog but shows nothing.
        if (result != null && (status == OperationStatus.ERROR ||
                    status == OperationStatus.PENDING ||
                    status == OperationStatus.OK)
        ) {
            viewState.showFinalStatusView(status, result.bankName.orEmpty())
        }
    }

    companion object {

        private const val COMET_TAG = "Comet"
    }

    /**
     * A non-null participant also overwrites participantId with its id and clears the error; a
     * null participant sets the participant error.
     */
    private fun isParticipantValid(participant: Participant?): Boolean {
        return participant?.let {
            participantId = it.id
            viewState.setParticipantError(false)

            true
        } ?: run {
            viewState.setParticipantError(true)

            false
        }
    }
}
