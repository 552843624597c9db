/*
 * Drives a screen where the user picks payment documents and signs them in one batch, confirming
 * with an SMS code. The view supplies the full list and the current selection through
 * setAllTransactions and setSelectedTransactions, and updateSummary turns them into either a total
 * count or a selected sum. Signing starts at checkCompanyDebts, then signSelectedTransactions or
 * retrySigning stores the result and opens the signer sheet. confirmSign must follow that result.
 * Operation events that arrive while a selection exists are held in pendingUpdates and replayed
 * once the selection is empty.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import app.transactions.TransactionRef as ActionEvent
import app.transactions.MultipleTransactionSigner
import app.transactions.RepeatTransaction
import app.transactions.TransactionDraft
import app.transactions.TransactionStream
import app.comet.ContactResponse
import app.comet.OperationSource
import app.company.CompanyDebtsState
import documents.status.DocumentStatus
import app.error2.SmsCodeException
import java.math.BigDecimal
import logging.warnThrowable
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.SignMultipleTransactionsResult
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import moxy.MvpView
import app.sytalio.PaymentDocument
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class OnPayTransactionsPresenter(
    private val accountContext: AccountState,
    private val transactionActionsNotifier: TransactionStream,
    private val transactionsMutlipleSignActionService: MultipleTransactionSigner,
    private val companyDebtsService: CompanyDebtsState,
    private val cometService: OperationSource
) : BaseMvpPresenter<OnPayTransactionMvpView>(), MvpView {
    /**
     * Set only by onSuccessRepay and read by confirmSign and onSignComplete. Calling confirmSign
     * before any successful sign request throws UninitializedPropertyAccessException.
     */
    private lateinit var signMultipleTransactionsResult: SignMultipleTransactionsResult

    /**
     * Cleared and refilled on each setAllTransactions call. Its size drives the counts shown when
     * nothing is selected and after signing.
     */
    private val allTransactions = mutableListOf<PaymentDocument>()
    private var selectedTransactions = listOf<PaymentDocument>()
    /**
     * Counts wrong SMS codes across confirmSign calls. It is reset to zero only when the limit in
     * confirmSign is reached.
     */
    private var smsErrorCount = 0

    // Set when an update arrives while transactions are selected; applied once the selection is cleared
    private var pendingUpdates = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Events are handled on the main thread. An error is only logged, and it ends this
        // subscription, so later actions are no longer received.
        addDestroyableAlt(
            transactionActionsNotifier.observeTransactions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTransactionActionInvoked, {
                    warnThrowableMessage(it, "transactionActionsNotifier error")
                })
        )
        // Only ContactResponse events pass the filter. Each one either asks the view to refresh
        // now or, while a selection is active, sets pendingUpdates so that updateSummary can
        // refresh later.
        addDestroyableAlt(
            cometService.activeOperations.filter { it is ContactResponse }
                .map { it as ContactResponse }
                .applyObservableSchedulers()
                .subscribe {
                    if (selectedTransactions.isEmpty()) {
                        viewState.subscribeToUpdates()
                    } else {
                        pendingUpdates = true
                    }
                }
        )
    }

    /**
     * RepeatTransaction always opens the document. A TransactionDraft opens only when its status
     * is not InSigning. Any other event is ignored.
     */
    private fun onTransactionActionInvoked(action: ActionEvent) {
        when (action) {
            is RepeatTransaction -> viewState.openTransactionById(action.transactionId)
            is TransactionDraft ->
                if (action.status != DocumentStatus.InSigning) viewState.openTransactionById(action.transactionId)
            else -> Unit
        }
    }

    /**
     * An error message takes priority: it shows a snackbar and no signer sheet. Otherwise an
     * optional warning toast comes first, then the sheet opens with the account phone and
     * requestSmsId.
     */
    private fun onSuccessRepay(t: SignMultipleTransactionsResult) {
        signMultipleTransactionsResult = t
        val id = t.requestSmsId
        if (t.hasErrorMsg)
            viewState.showErrorSnackbar(t.getErrorMsg)
        else {
            if (t.hasWarningMsg)
                viewState.showToast(t.getWarningMsg)
            viewState.showSignerSheet(accountContext.phone, id)
        }
    }

    /**
     * An empty selection returns early through the elvis return after showing a snackbar.
     * Documents with a null id are dropped. The loader is hidden in doFinally on both success and
     * error.
     */
    private fun signSelectedTransactions() {
        (
            selectedTransactions.takeUnless { it.isEmpty() }
                ?: return viewState.showErrorSnackbar(
                    "Не выбрано ни одного платежа"
                )
            )
            .mapNotNull { it.id }
            .let(transactionsMutlipleSignActionService::signTransactions)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showSignLoader() }
            .doFinally(viewState::hideSignLoader)
            .subscribe(
                ::onSuccessRepay,
                viewState::showResolvedError
            )
            .let { addDestroyableAlt(it) }
    }

    /**
     * A non-null model with blocked set shows the popup and stops signing. A null or unblocked
     * model proceeds. A failure is only logged, so signing does not start.
     */
    fun checkCompanyDebts() {
        companyDebtsService.observeDebtsList()
            .applySingleSchedulers()
            .subscribe({ model ->
                if (model != null && model.blocked) {
                    viewState.showCompanyDebtsPopup(model)
                } else {
                    signSelectedTransactions()
                }
            }, {
                warnThrowable(it)
            })
            .let(::addDestroyableAlt)
    }

    /**
     * With 5 requested, 3 allowed and 10 in the list, the message gets 3 and 5 and the count shows
     * 7. The selection is cleared directly, so neither hidePayButton nor updateSummary runs here.
     */
    private fun onSignComplete() {
        pendingUpdates = false
        val allCount = signMultipleTransactionsResult.requestedToSignTransactions.size
        val payedCount = signMultipleTransactionsResult.allowedToSignTransactions.size
        viewState.showCountsMessage(payedCount, allCount)
        selectedTransactions = listOf()
        viewState.showTransactionCount(allTransactions.size - payedCount)
    }

    private fun updateSummary() {
        if (selectedTransactions.isEmpty()) {
            // The flag is cleared after the replay, so a batch of deferred events causes one
            // refresh.
            if (pendingUpdates) {
                viewState.subscribeToUpdates()
                pendingUpdates = false
            } else {
                viewState.showTransactionCount(allTransactions.size)
            }
        } else {
            // A null amountInfo or value counts as zero, so amounts 100.50, null and 20 give
            // 120.50 with a count of 3.
            selectedTransactions.fold(BigDecimal.ZERO) { acc, transaction ->
                acc + (transaction.amountInfo?.value ?: BigDecimal.ZERO)
            }.run {
                viewState.showSelectedSummary(selectedTransactions.size, this)
            }
        }
    }

    fun setSelectedTransactions(transactions: List<PaymentDocument>) {
        selectedTransactions = transactions
        // Only an empty selection hides the button; nothing here shows it.
        if (transactions.isEmpty()) {
            viewState.hidePayButton()
        }
        updateSummary()
    }

    fun confirmSign(code: String) {
        signMultipleTransactionsResult.let { transactionsResult ->
            transactionsMutlipleSignActionService.confirmSignedTransactions(transactionsResult, code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showSignerLoader() }
                .subscribe(
                    { onSignComplete() },
                    {
                        // && binds tighter than ||, so this matches an ApiError of type
                        // SmsWrongCode, or any SmsCodeException.
                        if (it is ApiError && it.matchesExceptionType("SmsWrongCode") || it is SmsCodeException) {
                            smsErrorCount++
                            // After five wrong codes the signer is closed and the counter starts over
                            if (smsErrorCount >= 5) {
                                viewState.dismissSigner()
                                smsErrorCount = 0
                            } else {
                                viewState.onSignError(it)
                            }
                        } else {
                            viewState.showResolvedError(it)
                        }
                    }
                )
                .let { addDestroyableAlt(it) }
        }
    }

    /**
     * Same chain as signSelectedTransactions but without the empty check, so an empty selection
     * sends an empty id list to signTransactions.
     */
    fun retrySigning() {
        selectedTransactions
            .mapNotNull { it.id }
            .let(transactionsMutlipleSignActionService::signTransactions)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showSignLoader() }
            .doFinally(viewState::hideSignLoader)
            .subscribe(
                ::onSuccessRepay,
                viewState::showResolvedError
            )
            .let { addDestroyableAlt(it) }
    }

    /**
     * Replaces the list contents rather than the reference, then hides the pay button and
     * recomputes the summary against the current selection.
     */
    fun setAllTransactions(list: List<PaymentDocument>) {
        allTransactions.clear()
        allTransactions.addAll(list)
        viewState.hidePayButton()
        updateSummary()
    }

    companion object
}
