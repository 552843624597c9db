/*
 * Drives the SBP transfer screen. On first attach it checks whether SBP is connected and starts
 * listening to the operation stream, then reacts to UI calls for loading a bank by id, connecting,
 * switching or adding a bank, and confirming. Stream events are matched to the current operation
 * by comparing their operation id with searchQuery, ignoring case. Before confirmTransfer or
 * addBankAccount sets isSubmitted, results are stored in transferStatus and errorMessage;
 * afterwards they go straight to the view. Each request has its own Disposable, which is cancelled
 * before that request is repeated, so only the latest result reaches the view.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import app.bank.requests.Me2MeAddBankRequest
import app.bank.requests.Me2MeRequestAnotherBank
import app.bank.requests.SbpConnectionRequest
import app.comet.OperationSource
import app.comet.SBPC2CReceiverInfo
import app.comet.SummaryPayload
import app.limits.DocumentType
import logging.errorThrowable
import logging.warnFormat
import app.payments.format.PaymentUtils
import app.sbp.info.C2cErrorInfo
import app.sbp.status.SbpTransactionStatus
import errors.mapping.ErrorInfoMapper
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.Me2MeApi
import payment.model.SbpBankByIdResponse

class SbpTransferWithoutConfirmationPresenter(
    private val sbpConnectionRepository: Me2MeApi,
    private val cometService: OperationSource,
) : BaseMvpPresenter<SbpTransferView>() {

    /**
     * Request handles below are disposed before the same request is issued again; eventsDisposable
     * is instead ended by a receiver-info event.
     */
    private var connectDisposable: Disposable? = null
    private var checkSbpDisposable: Disposable? = null
    private var addBankDisposable: Disposable? = null
    private var anotherBankDisposable: Disposable? = null
    private var eventsDisposable: Disposable? = null
    private var bankByIdDisposable: Disposable? = null

    /**
     * Last known connection state, set from the server check and after a successful connect call.
     */
    private var isSbpConnected: Boolean = false
    /**
     * Null until a matching event arrives; a failed bank switch also sets FAIL here.
     */
    private var transferStatus: SbpTransactionStatus? = null
    private var errorMessage: C2cErrorInfo? = null

    /**
     * Set to true by confirmTransfer or addBankAccount and never reset, routing later events
     * straight to the view.
     */
    private var isSubmitted: Boolean = false

    /**
     * Account used by connectToSbp and addBankAccount; it stays empty until a bank response or
     * switchToAnotherBank supplies one.
     */
    private var bankAccountId: String = ""
    /**
     * Compared case-insensitively with each event's operationId; a null query never matches
     * because equals with null returns false.
     */
    var searchQuery: String? = ""

    var commentText: String? = ""

    /**
     * Moxy calls this once per presenter, not on view recreation, so the check and subscription
     * are not repeated on rotation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadConnectionState()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Until the transfer is submitted, the result is kept and shown later in confirmTransfer()
        eventsDisposable = cometService.getActiveOperations()
            .filter { it is SummaryPayload || it is SBPC2CReceiverInfo }
            .applyObservableSchedulers()
            .subscribe({
                when (it) {
                    is SBPC2CReceiverInfo -> it.data?.let { receiverData ->
                        if (receiverData.operationId?.equals(searchQuery, true) == true) {
                            if (isSubmitted) {
                                viewState.showErrorMessage(ErrorInfoMapper.mapError(receiverData.errorInfo))
                            } else {
                                // Any matching receiver info counts as a failure whatever its
                                // content, and the stream is closed, so later status updates for
                                // this operation are not seen.
                                transferStatus = SbpTransactionStatus.fromCode("FAIL")
                                errorMessage = ErrorInfoMapper.mapError(receiverData.errorInfo)
                                eventsDisposable.disposeIfNotDisposed()
                            }
                        }
                    }
                    is SummaryPayload -> it.data?.let { senderData ->
                        if (senderData.operationId?.equals(searchQuery, ignoreCase = true) == true) {
                            val newTransferStatus = SbpTransactionStatus.fromCode(senderData.status)
                            // UNKNOWN codes are skipped so an unrecognised status never replaces a
                            // known one.
                            if (newTransferStatus != SbpTransactionStatus.UNKNOWN) {
                                if (isSubmitted) {
                                    viewState.showTransferStatus(newTransferStatus)
                                } else {
                                    transferStatus = newTransferStatus
                                }
                            }
                        }
                    }
                }
            }, {
                // Stream errors are only logged; the subscription terminates and no further events
                // arrive.
                warnFormat("Comet", it)
            })
            .addDestroyableAlt()
    }

    private fun loadConnectionState() {
        checkSbpDisposable.disposeIfNotDisposed()
        // A null isSbpConnected in the reply is treated as false, and the view's confirmed state
        // mirrors the result; failures are only logged.
        checkSbpDisposable = sbpConnectionRepository.checkSbpConnection()
            .applySingleSchedulers()
            .subscribe(
                { connectionStatus ->
                    isSbpConnected = connectionStatus.isSbpConnected ?: false
                    viewState.setConfirmed(isSbpConnected)
                },
                { errorThrowable(it) }
            )
            .addDestroyableAlt()
    }

    private fun handleBankResponse(response: SbpBankByIdResponse) {
        val accountId = response.flBankAccount?.id
        // An absent account and an account without an id both count as not found; bankAccountId
        // then keeps its previous value.
        if (response.flBankAccount == null || accountId == null) {
            viewState.showBankNotFound()
        } else {
            // Stored before the view updates, so a subsequent connect or add-bank call targets
            // this account.
            bankAccountId = accountId

            viewState.hideBankError()
            viewState.showBankInfo(buildPaymentInfo(response))
            viewState.showBankName(response.sbpBank?.nameRu )
        }
    }

    /**
     * A missing account or bank yields nulls in the params rather than an error; subSumText comes
     * from PaymentUtils' overdraft formatting.
     */
    private fun buildPaymentInfo(response: SbpBankByIdResponse) = TransferWithoutConfirmationParams(
        bankAccountId = response.flBankAccount?.id,
        balance = response.flBankAccount?.effectiveBalance,
        subSumText = response.flBankAccount?.let { with(PaymentUtils) { it.formatOverdraft() } },
        accountName = response.flBankAccount?.accountName,
        ending = response.flBankAccount?.numberSuffix,
        nameRu = response.sbpBank?.nameRu,
        currency = response.flBankAccount?.currency
    )

    /**
     * A null id is sent as an empty string; doFinally hides the loader whether the lookup
     * succeeds, fails or is disposed.
     */
    fun requestBankInfo(bankId: String?) {
        viewState.setLoading(true)
        bankByIdDisposable.disposeIfNotDisposed()

        bankByIdDisposable = sbpConnectionRepository.getBankById(bankId ?: "")
            .applySingleSchedulers()
            .doFinally(::hideLoading)
            .subscribe(
                ::handleBankResponse,
                { viewState.showFailure() }
            )
            .addDestroyableAlt()
    }

    private fun hideLoading() {
        viewState.setLoading(false)
    }

    /**
     * Only the tariffs type opens tariffs; null and every other type open the rules document.
     */
    fun onDocumentTypeSelected(documentType: DocumentType?) {
        when (documentType) {
            DocumentType.DOC_TYPE_TARIFFS -> viewState.showTariffsDocument()
            else -> viewState.showRulesDocument()
        }
    }

    /**
     * The new account id is stored before the call. Success does nothing further, while failure
     * marks the transfer FAIL, which confirmTransfer then reports with the stored errorMessage,
     * possibly null.
     */
    fun switchToAnotherBank(bankMemberId: String?, bankAccountId: String?) {
        this.bankAccountId = bankAccountId ?: ""
        anotherBankDisposable.disposeIfNotDisposed()

        anotherBankDisposable = sbpConnectionRepository
            .requestAnotherBank(Me2MeRequestAnotherBank(bankAccountId ?: "", bankMemberId ?: "", true))
            .applyCompletableSchedulers()
            .subscribe({

            }, {
                transferStatus = SbpTransactionStatus.FAIL
            })
            .addDestroyableAlt()
    }

    private fun createConnectRequest(
        isChecked: Boolean,
        bankAccountId: String
    ) = SbpConnectionRequest(
        isNeedToConnect = isChecked,
        bankAccountId = bankAccountId
    )

    private fun applyConnectionState(isChecked: Boolean) {
        isSbpConnected = isChecked
        viewState.showConnectionState(isSbpConnected)
    }

    /**
     * Sends the requested state for the current bankAccountId; the local flag and view change only
     * after the server accepts it, and errors are just logged.
     */
    fun connectToSbp(isChecked: Boolean) {
        connectDisposable.disposeIfNotDisposed()
        connectDisposable = sbpConnectionRepository
            .connectToSbp(createConnectRequest(isChecked, bankAccountId))
            .applyCompletableSchedulers()
            .subscribe({
                applyConnectionState(isChecked)
            }, {
                errorThrowable(it)
            })
            .addDestroyableAlt()
    }

    /**
     * After marking the transfer submitted, it checks commentText first, then shows the stored
     * error for FAIL or otherwise the stored status, which may be null.
     */
    fun confirmTransfer() {
        isSubmitted = true
        if (!commentText.isNullOrEmpty()) {
            viewState.showCommentRequired()
        } else if (transferStatus == SbpTransactionStatus.FAIL) {
            viewState.showErrorMessage(errorMessage)
        } else {
            viewState.showTransferStatus(transferStatus)
        }
    }

    /**
     * Called from doFinally, so it runs after addBank succeeds, fails or is disposed; commentText
     * decides between the status and the comment prompt.
     */
    private fun showAddBankResult() {
        if (commentText.isNullOrEmpty()) {
            viewState.showTransferStatus(transferStatus)
        } else {
            viewState.showCommentRequired()
        }
    }

    fun addBankAccount(bankMemberId: String?) {
        addBankDisposable.disposeIfNotDisposed()
        // Set before the request, so events arriving while it runs update the view directly.
        isSubmitted = true

        addBankDisposable = sbpConnectionRepository
            .addBank(Me2MeAddBankRequest(this.bankAccountId, bankMemberId ?: ""))
            .applyCompletableSchedulers()
            .doFinally(::showAddBankResult)
            .subscribe({}, { errorThrowable(it) })
            .addDestroyableAlt()
    }
}
