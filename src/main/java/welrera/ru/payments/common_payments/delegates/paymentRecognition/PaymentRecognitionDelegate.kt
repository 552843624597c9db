/*
 * Scans or uploaded invoices are turned into a prefilled payment: an uploaded file is sent for
 * recognition, and payment details are classified and enriched before the payment form opens.
 * bindCallbacks must run first, because every flow reports through the view getter and callbacks
 * it stores. An upload calls startRecognition, which races three streams: a comet event, a delayed
 * poll and a timeout. Whichever result arrives first updates the view and cancels the rest.
 * Incoming payment details go through processTransaction, then an optional communal check, then
 * the counterparty and bank name lookup, and finally onShowPaymentFragment.
 */
package welrera.ru.payments.common_payments.delegates.paymentRecognition

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.comet.SignatureMetadataPayload
import app.files.ActFile
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import logging.errorThrowable
import app.payments.format.CompanyNameNormalizer.normalizeCompanyName
import app.payments.format.PaymentUtils.resolveCategory
import app.payments.format.PaymentUtils.toTransactionFromInfo
import app.payments.format.PaymentUtils.toTransactionModel
import payment.tax.PaymentDetails
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import app.account.PaymentScreenMode
import app.account.PaymentCategory as PaymentType
import bank.recognition.RecognizedTransactionDto
import welrera.ru.utils.Money
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.exceptions.FileTooLargeException
import app.subscriptions.SubscriptionOwner
import app.payments2.TransactionType

/**
 * Repositories, providers and services such as recognizePaymentRepository and cometService come
 * from the delegated PaymentRecognitionDependencies, so they are used below without qualification.
 */
class PaymentRecognitionDelegate(
    recognizePaymentDependencies: PaymentRecognitionDependencies
) : PaymentDetailsReceiver, PaymentRecognitionDependencies by recognizePaymentDependencies {

    companion object {
        /**
         * The poll runs this many seconds after recognition starts, giving the comet event a
         * chance to arrive first.
         */
        private const val TWENTY_EIGHT_SECONDS = 28L
        /**
         * After this many seconds without a result, the screen closes and all recognition
         * subscriptions are disposed.
         */
        private const val ONE_HUNDRED_TWENTY_SECONDS = 120L
    }

    /**
     * These lateinit callbacks are set only in bindCallbacks, so calling any flow before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getViewState: () -> PaymentRecognitionView
    private lateinit var onUpdatePaymentParams: (NewTransactionUiModel?, PaymentType?) -> Unit
    private lateinit var onShowC2gPayment: (String) -> Unit
    private lateinit var onShowPaymentFragment: (PaymentType, PaymentScreenMode, NewTransactionUiModel?, PaymentDetails?) -> Unit
    private var uploadAttachmenSubscription: Disposable? = null
    private var downloadObserverSubscription: Disposable? = null
    private var populateActFromTransactionPollingSubscription: Disposable? = null
    private var timeoutSubscription: Disposable? = null
    /**
     * Every stream is registered through this owner with a safe call. While it is null, the
     * argument of addToPersistent is never evaluated, so no request is built or subscribed.
     */
    private var subscriptionDelegate: SubscriptionOwner? = null
    /**
     * This subscription is replaced on each communal check but is not disposed by
     * cancelSubscriptions.
     */
    private var communalCheckSubscription: Disposable? = null

    /**
     * Any earlier upload is disposed first, so only the latest file's upload can trigger
     * recognition.
     */
    fun uploadAttachment(file: ActFile) {
        disposeIfNotDisposed(uploadAttachmenSubscription)
        uploadAttachmenSubscription = subscriptionDelegate?.addToPersistent(
            recognizePaymentRepository.uploadInvoice(
                fileUtilProvider.repositoryProvider.toMultipartPart(file.uri),
                file.name
            )
                .applyObservableSchedulers()
                .doOnSubscribe {
                    getViewState().showLoading()
                }
                .subscribe(
                    { invoiceUploadResponse ->
                        startRecognition(invoiceUploadResponse.attachmentId.orEmpty())
                    }, {
                        // A FileTooLargeException keeps the screen open with an error state. Every
                        // other failure closes the screen.
                        if (it is FileTooLargeException) {
                            getViewState().showError()
                        } else {
                            getViewState().closeScreen()
                        }
                        errorThrowable(this, it)
                    }
                ))
    }

    /**
     * This handler is shared by the comet stream and the poll. The first caller wins because it
     * ends by cancelling the other streams.
     */
    private fun onPaymentRecognitionDetailsReceived(recognizedInvoice: RecognizedTransactionDto?) {
        // The handling is posted to the main looper because the comet stream in startRecognition
        // is subscribed without applyObservableSchedulers.
        Handler(Looper.getMainLooper()).post {
            // A null DTO gives a null error and takes the success branch with a null model.
            // "NotRecognized" shows the manual form, and any other non-empty value, for example
            // "Timeout", closes the screen.
            when (val error = recognizedInvoice?.errorType) {
                "NotRecognized",
                "RecognizeServiceError" -> getViewState().showForm()
                else -> {
                    if (error.isNullOrEmpty()) {
                        val transactionModel =
                            recognizedInvoice?.transaction?.toTransactionModel()
                        val paymentType = resolveCategory(transactionModel)
                        onUpdatePaymentParams(transactionModel, paymentType)
                        getViewState().showSuccess()
                    } else {
                        getViewState().closeScreen()
                    }
                }
            }
            // This runs after every outcome, so the poll, the timeout and the comet listener stop
            // once a result has been handled.
            cancelSubscriptions()
        }
    }

    /**
     * Callers must pass the attachment id returned by the upload, since both the comet filter and
     * the poll key on it.
     */
    private fun startRecognition(invoiceId: String) {
        // The stream stays subscribed to every active comet operation and lets through only
        // SignatureMetadataPayload data whose attachmentId matches this invoice.
        downloadObserverSubscription = subscriptionDelegate?.addToPersistent(cometService.activeOperations
            .ofType(SignatureMetadataPayload::class.java)
            .map { it.data }
            .filter { it.attachmentId == invoiceId }
            .subscribe(::onPaymentRecognitionDetailsReceived, ::handleRecognitionServerError))

        // Polls for the result in case it has not been delivered through the comet events
        populateActFromTransactionPollingSubscription = subscriptionDelegate?.addToPersistent(
            Single.timer(TWENTY_EIGHT_SECONDS, TimeUnit.SECONDS)
                .applyObservableSchedulers()
                .flatMap { recognizePaymentRepository.getRecognizedInvoice(invoiceId) }
                .subscribe(::onPaymentRecognitionDetailsReceived, ::handleRecognitionServerError))

        // The doFinally step runs on success, error or disposal, so reaching the timeout also
        // tears down the other recognition streams.
        timeoutSubscription = subscriptionDelegate?.addToPersistent(
            Single.timer(ONE_HUNDRED_TWENTY_SECONDS, TimeUnit.SECONDS)
                .applyObservableSchedulers()
                .doFinally {
                    cancelSubscriptions()
                }
                .subscribe({ getViewState().closeScreen() }, ::handleRecognitionServerError)
        )
    }

    /**
     * This is entered with either a navigation bundle or a direct payload. A UIN in the bundle
     * takes priority over everything else.
     */
    override fun onPaymentDetailsReceived(
        bundle: Bundle?,
        payload: PaymentDetails?,
        mode: PaymentScreenMode?
    ) {
        val uin =
            bundle?.getString(navArgumentsProvider.footerText)
        // If the bundle carries a string under navArgumentsProvider.footerText, it is used as the UIN. A blank new
        // payment opens with amount 0.0 and TransactionType.None, and recognition is skipped.
        if (bundle != null && uin != null) {
            // The category is read from the bundle under the title key and is expected to be a
            // PaymentType.
            onShowPaymentFragment(
                bundle.getSerializable(navArgumentsProvider.title) as PaymentType,
                PaymentScreenMode.NEW_PAYMENT,
                NewTransactionUiModel(
                    amount = Money(0.0),
                    paymentType = TransactionType.None,
                    uin = uin
                ),
                null
            )
            return
        }
        // A non-null payload wins, and the bundle's hintText entry is used only when the payload
        // is null.
        val paymentDetails =
            payload ?: bundle?.getSerializable(navArgumentsProvider.hintText) as PaymentDetails

        // The known-counterparty flag, computed from the payer INN, is passed into the conversion,
        // and the category is then resolved from the resulting transaction.
        val transaction =
            paymentDetails.toTransactionFromInfo(
                companyInfoProvider.isKnownObdator(paymentDetails.payerInn.orEmpty())
            )
        processTransaction(transaction, resolveCategory(transaction), mode, paymentDetails)
    }

    /**
     * There are three routes: C2G payments skip all lookups, tax or budget payments first go
     * through the communal check, and everything else goes straight to the name lookup.
     */
    private fun processTransaction(
        transaction: NewTransactionUiModel,
        paymentType: PaymentType,
        mode: PaymentScreenMode?,
        paymentDetails: PaymentDetails
    ) {
        // This must be tested before the tax branch, because every C2G payment is also
        // PaymentTaxesOrBudget and would otherwise take the communal path.
        if (isC2gPayment(transaction, mode)) {
            onShowC2gPayment(
                paymentDetails.uin.orEmpty()
            )
        } else if (transaction.paymentType == TransactionType.PaymentTaxesOrBudget) {
            checkCommunalPayment(transaction, paymentType, paymentDetails)
        } else {
            requestObdatorInfo(transaction, paymentType, paymentDetails)
        }
    }

    /**
     * True only for a tax or budget transaction opened in SCAN_QR_FROM_INDIVIDUAL_OFFICE mode. The
     * same transaction in any other mode returns false.
     */
    private fun isC2gPayment(transaction: NewTransactionUiModel, paymentAction: PaymentScreenMode?): Boolean =
        transaction.paymentType == TransactionType.PaymentTaxesOrBudget && paymentAction == PaymentScreenMode.SCAN_QR_FROM_INDIVIDUAL_OFFICE

    private fun checkCommunalPayment(
        transaction: NewTransactionUiModel,
        paymentType: PaymentType,
        paymentDetails: PaymentDetails
    ) {
        // The communal lookup needs both payee INN and personal account. Without both, the
        // original category is kept and the flow continues.
        if (paymentDetails.payeeInn != null && paymentDetails.personalAccount != null) {
            // A previous check still running is disposed, so a stale answer cannot open a second
            // payment screen.
            disposeIfNotDisposed(communalCheckSubscription)
            communalCheckSubscription =
                subscriptionDelegate?.addToPersistent(
                    communalPaymentCheck.checkIsCommunalPayment(
                        paymentDetails.payeeInn!!,
                        paymentDetails.personalAccount
                    )
                        .applyObservableSchedulers()
                        .subscribe({ isCommunal ->
                                        requestObdatorInfo(
                                            transaction,
                                            if (isCommunal) PaymentType.CommunalPayment else paymentType,
                                            paymentDetails
                                        )
                                    },
                                    {
                                        // If the check fails, the flow still continues with the
                                        // unchanged category instead of stopping.
                                        requestObdatorInfo(
                                            transaction,
                                            paymentType,
                                            paymentDetails
                                        )
                                    })
                )
        } else {
            requestObdatorInfo(transaction, paymentType, paymentDetails)
        }
    }

    /**
     * Уточняем наименование организации контрагента по ИНН и наименование
     * банка по БИК
     */
    private fun requestObdatorInfo(
        transaction: NewTransactionUiModel?,
        paymentType: PaymentType,
        paymentDetails: PaymentDetails
    ) {
        // The disposable from this zip is not stored in a field, so cancelSubscriptions does not
        // stop it.
        val obdatorData = transaction?.obdatorData
        // Both name lookups run together, and the zip emits only when both succeed. If either
        // fails, the error branch opens the form with the transaction as it was.
        subscriptionDelegate?.addToPersistent(
            Single.zip(
                resolveObdatorName(
                    obdatorData?.obdatorInn,
                    obdatorData?.obdatorName
                ),
                resolveBankName(
                    obdatorData?.obdatorBankBic,
                    obdatorData?.obdatorBankName
                )
            ) { obdatorName, obdatorBankName -> Pair(obdatorName, obdatorBankName) }
                .applyObservableSchedulers()
                .doOnSubscribe {
                    getViewState().setButtonEnabled(true)
                }
                .doAfterTerminate {
                    getViewState().setButtonEnabled(false)
                }
                .subscribe(
                    { syvinor ->
                        onSuccessObdatorRequest(
                            syvinor.first,
                            syvinor.second,
                            transaction,
                            paymentType,
                            paymentDetails
                        )
                    }, { error ->
                        onShowPaymentFragment(
                            paymentType,
                            PaymentScreenMode.NEW_PAYMENT,
                            transaction,
                            paymentDetails
                        )
                        // The failure is logged after the form is already shown, so a lookup error
                        // never blocks the user.
                        errorThrowable(this, error)
                    }
                )
        )
    }

    /**
     * Given a BIC with results [A, B], this returns A's name. An empty result falls back to
     * defaultName, and a null or empty BIC returns defaultName without any repository call.
     */
    private fun resolveBankName(bankBic: String?, defaultName: String?): Single<String?> {
        return if (!bankBic.isNullOrEmpty()) {
            banksRepository.getBanksByBic(bankBic).map { banks ->
                when {
                    banks.isNotEmpty() -> {
                        banks.first().name
                    }
                    else -> defaultName
                }
            }
        } else {
            Single.just(defaultName)
        }
    }

    /**
     * This follows the same pattern as resolveBankName: the first match for the INN wins, and an
     * empty list or a missing INN falls back to defaultName.
     */
    private fun resolveObdatorName(inn: String?, defaultName: String?): Single<String?> {
        return if (!inn.isNullOrEmpty()) {
            obdatorInteractor.getObdatorByInn(inn)
                .map { syvinor ->
                    when {
                        syvinor.isNotEmpty() -> syvinor.first().name
                        else -> defaultName
                    }
                }
        } else {
            Single.just(defaultName)
        }
    }

    /**
     * This receives the zipped names, possibly null, and passes the result on to the payment form
     * in NEW_PAYMENT mode.
     */
    private fun onSuccessObdatorRequest(
        obdatorName: String?,
        bankName: String?,
        transaction: NewTransactionUiModel?,
        paymentType: PaymentType,
        paymentDetails: PaymentDetails
    ) {
        // Mutates the transaction in place. If obdatorData is null it stays null and the
        // looked-up names are dropped.
        if (transaction != null) {
            transaction.obdatorData = transaction.obdatorData?.copy(
                obdatorName = obdatorName.orEmpty(),
                obdatorBankName = bankName,
                obdatorShortName = normalizeCompanyName(obdatorName)
            )
        }
        // The form opens even when transaction is null; the names are simply not applied.
        onShowPaymentFragment(
            paymentType,
            PaymentScreenMode.NEW_PAYMENT,
            transaction,
            paymentDetails
        )
    }

    /**
     * This is the error path for all three recognition streams. Any failure closes the screen and
     * is logged.
     */
    private fun handleRecognitionServerError(error: Throwable) {
        getViewState().closeScreen()
        errorThrowable(this, error)
    }

    /**
     * This is public so the owner can stop the recognition flow, for example when the screen
     * closes. It covers only the upload and the three recognition streams.
     */
    fun cancelSubscriptions() {
        disposeIfNotDisposed(uploadAttachmenSubscription)
        disposeIfNotDisposed(downloadObserverSubscription)
        disposeIfNotDisposed(populateActFromTransactionPollingSubscription)
        disposeIfNotDisposed(timeoutSubscription)
    }

    /**
     * This must be called before uploadAttachment or onPaymentDetailsReceived. Calling it again
     * replaces all stored callbacks and the owner.
     */
    fun bindCallbacks(
        getViewState: () -> PaymentRecognitionView,
        subscriptionDelegate: SubscriptionOwner,
        onUpdatePaymentParams: (NewTransactionUiModel?, PaymentType?) -> Unit,
        onShowPaymentFragment: (PaymentType, PaymentScreenMode, NewTransactionUiModel?, PaymentDetails?) -> Unit,
        onShowC2gPayment: (String) -> Unit
    ) {
        this.getViewState = getViewState
        this.subscriptionDelegate = subscriptionDelegate
        this.onUpdatePaymentParams = onUpdatePaymentParams
        this.onShowPaymentFragment = onShowPaymentFragment
        this.onShowC2gPayment = onShowC2gPayment
    }
}
