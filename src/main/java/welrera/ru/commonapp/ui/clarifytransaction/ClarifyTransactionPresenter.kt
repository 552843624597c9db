/*
 * Drives a screen where the user edits the obdator name, inn and account fields and the payment
 * purpose of a transaction, then sends them as a clarification. On first attach it either creates
 * a new clarification and loads additional info in parallel, or loads only the additional info.
 * Both paths then fetch the short transaction, which seeds the editable request and the baseline
 * used for change checks. Setters from the view change that shared request, and submit checks it
 * against the baseline for the current reason before sending. Because the reason and the baseline
 * are lateinit, submit only works after a transaction has been loaded.
 */
package welrera.ru.commonapp.ui.clarifytransaction

import app.analytics6.CommandListener
import app.alvaza.ObdatorInputBlock
import app.fendavio.ObdatorInnController
import wizard.obdator.ObdatorNameStep
import app.events.payment.ChangedPaymentEvent
import app.info.AdditionalInfoDto
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.payment.TransactionsListItemDto
import app.payment.Clarification
import app.payment.ObdatorRequest
import paymentpurpose.PaymentPurposeAction
import app.qr.TransactionRepository
import ru.welrera.core.network.error.ApiError
import app.transfer.AdditionalInfoService
import app.transfer.TransferType
import app.payment3.ValidationError

@InjectViewState
class ClarifyTransactionPresenter(
    private val transactionId: String,
    private val shouldCreateClarification: Boolean,
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener,
    private val layerAdditionalInfoRepository: AdditionalInfoService
) : BaseMvpPresenter<ClarifyTransactionView>() {

    companion object {}

    /**
     * Set only when createClarification succeeds. Its non-empty id takes priority over an existing
     * clarification's id and forces the DEFAULT reason in fillFromTransaction.
     */
    private var clarification: Clarification? = null
    /**
     * Holds the subscription of whichever initial load chain is running, and each chain disposes
     * the previous one first. The nested transaction load and the send are not stored here.
     */
    private var disposable: Disposable? = null
    /**
     * Request edited in place by the setters and passed as-is to clarifyTransaction.
     * fillFromTransaction overwrites its id and data fields on each transaction load.
     */
    private val clarificationHolder = ObdatorRequest()
    /**
     * Baseline snapshot of the transaction; the is...Unchanged checks and isSameDate compare the
     * holder against it.
     */
    private lateinit var transactionInfo: ShortTransactionInfo
    private lateinit var clarificationType: ClarifyReason
    /**
     * Must be assigned before loadAdditionalInfo runs, because its success handler passes this
     * list to showProducts.
     */
    private lateinit var additionalInfo: List<AdditionalInfoDto>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // When true, a clarification is created and additional info is loaded in parallel; when
        // false, only additional info is loaded. Both paths continue into loadAdditionalInfo.
        with(shouldCreateClarification) {
            if (this)
                createClarification(transactionId)
            else
                loadAdditionalInfoForPayment(transactionId)
        }


    }

    /**
     * Needs a completed transaction load first: the check reads the lateinit clarificationType and
     * transactionInfo and would throw before they are set.
     */
    fun submit() {
        checkClarificationState()
    }

    // Returns the current value of the field edited by the given wizard step
    fun getValueForStep(step: String): String {
        // Keys are the simple class names of the step types, and any other name yields an empty
        // string.
        return when (step) {
            ObdatorNameStep::class.simpleName -> {
                clarificationHolder.data.obdatorName.orEmpty()
            }
            ObdatorInnController::class.simpleName -> {
                clarificationHolder.data.obdatorInn.orEmpty()
            }
            ObdatorInputBlock::class.simpleName -> {
                clarificationHolder.data.obdatorAccount.orEmpty()
            }
            PaymentPurposeAction::class.simpleName -> {
                clarificationHolder.data.paymentPurpose.orEmpty()
            }
            else -> {
                ""
            }
        }
    }

    fun setObdatorInn(obdatorInn: String) {
        clarificationHolder.data.obdatorInn = obdatorInn
        viewState.showAccountError(clarificationHolder.data.obdatorInn!!)

    }

    fun setObdatorAccount(obdatorAccount: String) {
        clarificationHolder.data.obdatorAccount = obdatorAccount
        viewState.showMessage(clarificationHolder.data.obdatorAccount!!)
    }

    fun setObdatorName(obdatorName: String) {
        clarificationHolder.data.obdatorName = obdatorName
        viewState.showInnError(clarificationHolder.data.obdatorName!!)
    }

    fun setPaymentPurpose(paymentPurpose: String) {
        clarificationHolder.data.paymentPurpose = paymentPurpose
        viewState.showErrorMessage(clarificationHolder.data.paymentPurpose!!)
    }

    private fun loadAdditionalInfo() {
        // Fetches the short transaction by its mobile transaction URI. On success it stores the
        // result as the baseline before fillFromTransaction, so later comparisons use the same
        // data the form was seeded from. Errors are only logged, leaving the form unfilled.
        transactionsService
            .loadShortTransactionDataByUri(
                TransactionsListItemDto.mobileTransactionUrl(transactionId, "Welrera")
            ).applyObservableSchedulers()
            .subscribe({
                transactionInfo = it
                fillFromTransaction(it)
                viewState.showProducts(additionalInfo)
            }, {
                warnThrowable(this, it)
            }).addDestroyableAlt()
    }

    private fun loadAdditionalInfoForPayment(transactionId: String) {
        // Disposing first keeps a repeated call from running two initial loads at once.
        disposable?.let { disposeIfNotDisposed(it) }

        disposable = layerAdditionalInfoRepository
            .getAdditionalInfo(TransferType.ClarificationOfPayment.title, transactionId)
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.hideLoading()
            }.doFinally {
                viewState.closeScreen()
            }.subscribe({
                // Stored before the nested load because that load's success handler reads this
                // lateinit list.
                additionalInfo = it
                loadAdditionalInfo()
            }, {
                warnThrowable(this, it)
            })
        disposable?.addDetachable()
    }

    private fun createClarification(transactionId: String) {
        disposable?.let { disposeIfNotDisposed(it) }

        val clarification = transactionsService.newClarification(transactionId)

        val additionalInfo = layerAdditionalInfoRepository
            .getAdditionalInfo(TransferType.ClarificationOfPayment.title, transactionId)

        // Single.zip emits only after both requests succeed. If either fails, the error handler
        // logs it and the transaction is never loaded.
        disposable = Single.zip(clarification, additionalInfo, ClarificationAdditionalInfoZipper)
            .applyObservableSchedulers()
            .doOnSubscribe {
                viewState.hideLoading()
            }.doFinally {
                viewState.closeScreen()
            }
            .subscribe({
                // The this. prefix is needed because local vals with the same names shadow these
                // fields.
                this.clarification = it.first
                this.additionalInfo = it.second
                loadAdditionalInfo()
            }, {
                warnThrowable(this, it)
            })
        disposable?.addDetachable()
    }

    private fun fillFromTransaction(shortTransactionInfo: ShortTransactionInfo) {
        // The reason is DEFAULT if a created clarification has an id. Otherwise the first existing
        // clarification decides: with no code, or already answered (responseDate set), it is
        // DEFAULT. For example, a code with a null responseDate gives
        // ClarifyReason.findByCode(code).
        clarificationType = when {
            clarification?.id.isNullOrEmpty().not() -> ClarifyReason.DEFAULT
            shortTransactionInfo.clarifications?.firstOrNull()?.code == null ||
                    shortTransactionInfo.clarifications?.firstOrNull()?.responseDate != null -> ClarifyReason.DEFAULT
            else -> ClarifyReason.findByCode(shortTransactionInfo.clarifications?.firstOrNull()?.code!!)
        }
        // Uses the same priority as the reason: the created clarification's id, else the first
        // existing clarification's id, else an empty string.
        clarificationHolder.id = if (clarification?.id.isNullOrEmpty().not()) clarification?.id
        else shortTransactionInfo.clarifications?.firstOrNull()?.id.orEmpty()
        clarificationHolder.data.obdatorName = shortTransactionInfo.obdatorData?.obdatorName.orEmpty()
        clarificationHolder.data.obdatorInn = shortTransactionInfo.obdatorData?.obdatorInn.orEmpty()
        clarificationHolder.data.obdatorAccount = shortTransactionInfo.obdatorData?.obdatorBankAccountNumber.orEmpty()
        // Stored without orEmpty, so it may stay null; isSameDate compares it with the equally raw
        // baseline value.
        clarificationHolder.data.paymentPurpose = shortTransactionInfo.paymentPurpose

        viewState.showClarifyDialog(
            clarificationType,
            clarificationHolder.data.obdatorName.orEmpty(),
            clarificationHolder.data.obdatorInn.orEmpty(),
            clarificationHolder.data.obdatorAccount.orEmpty(),
            clarificationHolder.data.paymentPurpose.orEmpty()
        )
    }

    // Validates the edited fields for the current reason before sending the clarification
    private fun checkClarificationState() {
        // Each reason checks only the fields it lets the user edit; for example, FIVE looks at the
        // name alone and SEVEN at the payment purpose alone.
        val noFieldsChanged = when (clarificationType) {
            ClarifyReason.ONE, ClarifyReason.TWO -> {
                isNameUnchanged() && isInnUnchanged() && isAccountUnchanged()
            }
            ClarifyReason.FIVE -> {
                isNameUnchanged()
            }
            ClarifyReason.SEVEN -> {
                isSameDate()
            }
            ClarifyReason.DEFAULT -> {
                isNameUnchanged() && isInnUnchanged() && isAccountUnchanged() && isSameDate()
            }
        }

        val allFieldsAreEmpty = when (clarificationType) {
            ClarifyReason.ONE, ClarifyReason.TWO -> {
                clarificationHolder.data.obdatorName.isNullOrEmpty() &&
                        clarificationHolder.data.obdatorInn.isNullOrEmpty() &&
                        clarificationHolder.data.obdatorAccount.isNullOrEmpty()
            }
            ClarifyReason.FIVE -> {
                clarificationHolder.data.obdatorName.isNullOrEmpty()
            }
            ClarifyReason.SEVEN -> {
                clarificationHolder.data.paymentPurpose.isNullOrEmpty()
            }
            ClarifyReason.DEFAULT -> {
                clarificationHolder.data.obdatorName.isNullOrEmpty() &&
                        clarificationHolder.data.obdatorInn.isNullOrEmpty() &&
                        clarificationHolder.data.obdatorAccount.isNullOrEmpty() &&
                        clarificationHolder.data.paymentPurpose.isNullOrEmpty()
            }
        }

        when {
            // Checked first, so a relevant field that was empty in the transaction and is still
            // empty in the form reports SAME_FIELDS rather than EMPTY_FIELDS. For example, FIVE
            // with no name in either place gives SAME_FIELDS.
            noFieldsChanged -> {
                viewState.showTransactionData(ValidationError.SAME_FIELDS, null, false)
            }
            allFieldsAreEmpty -> {
                viewState.showTransactionData(ValidationError.EMPTY_FIELDS, null, false)
            }
            else -> {
                // Reached only when at least one relevant field differs from the baseline and not
                // all relevant fields are empty.
                sendClarification()
            }
        }
    }

    private fun sendClarification() {
        // Sends the holder exactly as edited; on success it reports a ChangedPaymentEvent to the
        // analytics listener.
        transactionsService
            .clarifyTransaction(clarificationHolder)
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.hideLoading() }
            .subscribe({
                viewState.closeScreen()
                analyticsTracker.onCommand(ChangedPaymentEvent())
                viewState.showLoading()
            }, { err ->
                viewState.closeScreen()
                // The flag is true only for an ApiError whose message is exactly
                // "WrongObdatorType". Any other error gives false.
                val isWrongObdatorType = when ((err as? ApiError)?.message) {
                    "WrongObdatorType" -> true
                    else -> false
                }

                (err as? ApiError)?.userFriendlyMessage?.let {
                    // A user-friendly message from an ApiError takes precedence. Any other error,
                    // including one that is not an ApiError, shows the generic COMMON_ERROR.
                    viewState.showTransactionData(null, it, isWrongObdatorType)
                } ?: viewState.showTransactionData(ValidationError.COMMON_ERROR, null, isWrongObdatorType)
            })
            .addDetachable()
    }

    /**
     * Compares the payment purpose, not a date, and both sides may be null, since neither is
     * wrapped in orEmpty.
     */
    private fun isSameDate() = transactionInfo.paymentPurpose == clarificationHolder.data.paymentPurpose

    /**
     * The baseline side uses orEmpty to match how fillFromTransaction seeded the holder, so a
     * missing obdatorData counts as unchanged while the form field stays empty.
     */
    private fun isAccountUnchanged() =
        transactionInfo.obdatorData?.obdatorBankAccountNumber.orEmpty() == clarificationHolder.data.obdatorAccount

    private fun isInnUnchanged() = transactionInfo.obdatorData?.obdatorInn.orEmpty() == clarificationHolder.data.obdatorInn

    private fun isNameUnchanged() = transactionInfo.obdatorData?.obdatorName.orEmpty() == clarificationHolder.data.obdatorName
}
