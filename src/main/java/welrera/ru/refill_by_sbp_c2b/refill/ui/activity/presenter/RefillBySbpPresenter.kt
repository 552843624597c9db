/*
 * Drives the SBP refill form. On first attach it loads payment limits and purposes from the
 * repository and listens for push notifications about registration status. The loaded
 * SbpPaymentInfo and the chosen purpose code are kept in fields. submitRefill later checks the
 * form against them and opens bank selection only when all checks pass. Load errors are sorted by
 * ApiError type: a not-registered error starts cancelPendingPayment, and a REGISTERED push reloads
 * the info.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import app.comet.NotificationPayload
import app.comet.OperationSource
import app.formatting.DateUtils
import io.reactivex.disposables.Disposable
import logging.errorThrowable
import logging.errorThrowableMessage
import logging.info
import logging.warnThrowableMessage
import app.mapper.PaymentInfoMapper
import sbp.model.SbpPaymentInfoParams
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.CharClassifier
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.evmeren.SbpPaymentApi
import app.retail.RegisteredEvmeRenStatus
import app.retail.EvmeRenStatusType
import app.dto.evmeren.PurposeItem
import app.dto.evmeren.SbpPaymentInfo
import ru.welrera.core.network.error.ApiError
import java.util.Calendar
import java.util.Date

@InjectViewState
class RefillBySbpPresenter(
    private val sbpRepository: SbpPaymentApi,
    private val paymentInfoMapper: PaymentInfoMapper,
    private val cometService: OperationSource
) :
    BaseMvpPresenter<RefillBySbpView>() {

    companion object {
        /**
         * Fallback bounds used by submitRefill while paymentInfo is null, for example before a
         * load succeeds or after it fails.
         */
        private const val DEFAULT_MIN_AMOUNT = 10.0
        private const val DEFAULT_MAX_AMOUNT = 600_000.00
        /**
         * Purpose code that makes the document number and date mandatory and shows the agreement
         * fields.
         */
        private const val LOAN_AGREEMENT_PURPOSE = "DepositOfFundsUnderLoanAgreement"
        private const val EMPTY_STRING = ""
    }

    /**
     * Kept so that a repeated load first disposes the previous request.
     */
    private var paymentsInfoSubscription: Disposable? = null
    private var registrationSubscription: Disposable? = null
    /**
     * Null until loadPaymentsInfo succeeds; while null, showPurposes passes null to the view and
     * the default amount limits apply.
     */
    private var paymentInfo: SbpPaymentInfo? = null
    private var documentDate: Date? = null
    /**
     * Server code of the last purpose picked via selectPurpose; empty until then, and used when
     * submitRefill receives a null purpose.
     */
    private var paymentPurpose: String = EMPTY_STRING

    /**
     * Exposes the date stored by setDocumentDate; submitRefill reads its own parameter instead, so
     * callers pass the date in themselves.
     */
    val getDocumentDate get() = documentDate

    /**
     * Moxy calls this once per presenter, so the info load and push subscription are not repeated
     * when a view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPaymentsInfo()
        subscribePushEvents()
    }

    /**
     * The list carries the isSelected flags set by selectPurpose.
     */
    fun showPurposes() {
        viewState.selectPaymentReason(paymentInfo?.paymentPurposes)
    }

    /**
     * Example: with no info loaded and sumRefill 5.0, the amount is below 10.0, so the view gets
     * the min error with 10.0 and nothing opens.
     */
    fun submitRefill(
        sumRefill: Double,
        purpose: String?,
        documentNumber: String,
        documentDate: Date?
    ) {
        // An explicit purpose wins; otherwise the stored code is used, and if that is empty it
        // fails validation.
        val currentPurpose = purpose ?: paymentPurpose
        // Each bound falls back on its own when paymentInfo or its value is null.
        val minAmount = paymentInfo?.minAmount ?: DEFAULT_MIN_AMOUNT
        val maxAmount = paymentInfo?.maxAmount ?: DEFAULT_MAX_AMOUNT
        // `and` evaluates both checks so every field error is shown
        if (validateAmount(
                sumRefill,
                minAmount,
                maxAmount
            ) and validateFields(currentPurpose, documentNumber, documentDate)
        ) {
            // SkipStrategy in RefillBySbpView means this navigation is dropped, not queued, if no
            // view is attached.
            viewState.openSbpBanksActivity(
                buildRefillRequest(
                    sumRefill,
                    currentPurpose,
                    documentNumber,
                    documentDate
                )
            )
        }
    }

    private fun loadPaymentsInfo() {
        // Drops any in-flight load so that two results cannot both update the view.
        paymentsInfoSubscription.disposeIfNotDisposed()
        viewState.showLoading(true)
        // An exception thrown by the mapper reaches the error branch just like a network failure.
        paymentsInfoSubscription =
            sbpRepository.getPaymentsInfo()
                .applySingleSchedulers()
                .map { paymentInfoMapper.convert(it) }
                .subscribe({ result: SbpPaymentInfo ->
                    updatePaymentInfo(result)
                    viewState.showLoading(false)
                    viewState.updateBankAccountInfo(result)
                }, {
                    viewState.showLoading(false)
                    // reportError decides by error type whether the user sees a message or
                    // registration is started.
                    reportError(it)
                    errorThrowable(this, it)
                })
                .addDestroyableAlt()
    }

    private fun updatePaymentInfo(result: SbpPaymentInfo) {
        paymentInfo = result
    }

    /**
     * Sets or clears each field error on the view and returns false if any check fails. Every
     * check runs, so all errors show at once.
     */
    private fun validateFields(
        purpose: String,
        documentNumber: String,
        documentDate: Date?
    ): Boolean {
        var isValid = true
        if (purpose.isEmpty()) {
            viewState.setPaymentPurposeError(true)
            isValid = false
        } else {
            viewState.setPaymentPurposeError(false)
        }
        // Number and date are required only for the loan-agreement purpose; for other purposes
        // their error flags are left as they were.
        if (purpose == LOAN_AGREEMENT_PURPOSE) {
            if (documentNumber.isBlank()) {
                viewState.setDocumentNumberError(true, false)
                isValid = false
            } else {
                viewState.setDocumentNumberError(false, false)
            }
            if (documentDate == null) {
                viewState.setDocumentDateError(true)
                isValid = false
            } else {
                viewState.setDocumentDateError(false)
            }
        }
        // The character check runs for every purpose, and an empty number passes because there are
        // no characters to reject.
        val docNumberValid = isDocumentNumberValid(documentNumber)
        if (!docNumberValid) {
            // The pair true, true marks a format error rather than a missing value, and it
            // replaces any earlier call for this field.
            viewState.setDocumentNumberError(true, true)
            isValid = false
        }
        return isValid
    }

    /**
     * Scans every character without stopping early. A single character that CharClassifier reports
     * as neither ASCII nor Cyrillic makes the result false.
     */
    private fun isDocumentNumberValid(documentNumber: String): Boolean {
        var isValid = true
        for (i in documentNumber.indices) {
            if (!CharClassifier.isAscii(documentNumber[i]) && !CharClassifier.isCyrillic(documentNumber[i])) {
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Bounds are inclusive: with 10.0 and 600000.0, both 10.0 and 600000.0 pass, while 9.99 gets
     * the min error.
     */
    private fun validateAmount(refillSum: Double, minAmount: Double, maxAmount: Double): Boolean {
        return when {
            refillSum < minAmount -> {
                // Only the violated bound is passed, and the other keeps the view's null default.
                viewState.setAmountError(true, minAmount = minAmount)
                false
            }
            refillSum > maxAmount -> {
                viewState.setAmountError(true, maxAmount = maxAmount)
                false
            }
            else -> {
                viewState.setAmountError(false)
                true
            }
        }
    }

    private fun buildRefillRequest(
        sumRefill: Double,
        purpose: String,
        documentNumber: String,
        documentDate: Date?
    ): SbpPaymentInfoParams {
        return SbpPaymentInfoParams(sumRefill, purpose, documentNumber, documentDate)
    }

    private fun reportError(throwable: Throwable) {
        val error = ApiError.create(throwable)
        // Used only in log messages when the error carries no message.
        val fallbackMessage = "Неизвестная ошибка"
        // Logs in-progress registration only and starts registration for the not-registered case.
        // It shows the server text for the three listed business errors and null for anything
        // else. A failure in subscribeRegistration comes back here, so a repeated not-registered
        // error starts the call again.
        when (error.exceptionType) {
            "TspRegistrationInProgress" -> {
                info(this, error.message ?: fallbackMessage)
            }

            "TspIsNotRegistered" -> subscribeRegistration()
            "LegalEntityIsBlocked",
            "SbpIsNotActive",
            "TariffIsInvalid" -> {
                // The view receives null when the error has no message.
                viewState.showError(error.message)
                warnThrowableMessage(this, throwable, error.message ?: fallbackMessage)
            }
            else -> {
                viewState.showError(null)
                errorThrowableMessage(this, throwable, error.message ?: fallbackMessage)
            }
        }
    }

    /**
     * Handles only NotificationPayload items that carry a status type and ignores all others. A
     * stream error is logged and ends this subscription without a restart.
     */
    private fun subscribePushEvents() {
        cometService.activeOperations
            .filter { it is NotificationPayload }
            .applyObservableSchedulers()
            .subscribe({ dto ->
                if (dto is NotificationPayload) {
                    val statusType = dto.data?.status?.type
                    if (statusType != null) {
                        // fromValue maps the raw type; name and description may be null.
                        val registeredTspStatus = RegisteredEvmeRenStatus(
                            EvmeRenStatusType.fromValue(statusType),
                            dto.data?.status?.name,
                            dto.data?.status?.description
                        )
                        handleRefillStatus(registeredTspStatus)
                    }
                }
            }, { errorThrowableMessage(this, it, "Processing a push failed") })
            .addDestroyableAlt()
    }

    /**
     * Success only logs; failure goes back through reportError.
     */
    private fun subscribeRegistration() {
        registrationSubscription.disposeIfNotDisposed()
        registrationSubscription =
            sbpRepository.cancelPendingPayment()
                .applyCompletableSchedulers()
                .subscribe(
                    { showRegistrationSuccess() },
                    {
                        reportError(it)
                        errorThrowable(this, it)
                    }).addDestroyableAlt()
    }

    private fun showRegistrationSuccess() {
        info(this, "ТСП успешно зарегистрирована")
    }

    /**
     * PROCESSING and NEW only log, and REGISTERED reloads payment info. Any other status shows a
     * message built from the push.
     */
    private fun handleRefillStatus(registeredTspStatus: RegisteredEvmeRenStatus) {
        when (registeredTspStatus.type) {
            EvmeRenStatusType.PROCESSING -> info(this, "Точка в процессе регистрации")
            EvmeRenStatusType.REGISTERED -> loadPaymentsInfo()
            EvmeRenStatusType.NEW -> info(this, "Новый комет регистрации точки")
            else -> viewState.showError(buildStatusMessage(registeredTspStatus))
        }
    }

    private fun buildStatusMessage(registeredTspStatus: RegisteredEvmeRenStatus): String? {
        return when {
            // Example: name A and description B give A, a newline, then B. If only one is
            // non-empty, that one is used; if neither is, the result is an empty string, not null.
            !registeredTspStatus.name.isNullOrEmpty() && !registeredTspStatus.description.isNullOrEmpty() -> registeredTspStatus.name + "\n" + registeredTspStatus.description
            !registeredTspStatus.description.isNullOrEmpty() -> registeredTspStatus.description
            !registeredTspStatus.name.isNullOrEmpty() -> registeredTspStatus.name
            else -> EMPTY_STRING
        }
    }

    /**
     * Stores the code and marks items in the loaded list as selected by title, so items sharing
     * the chosen title are all marked. It then toggles the agreement fields and clears the purpose
     * error.
     */
    fun selectPurpose(selectedPurpose: PurposeItem) {
        // A null serverCode stores an empty purpose, which then fails validation in submitRefill.
        paymentPurpose = selectedPurpose.serverCode ?: EMPTY_STRING
        paymentInfo?.paymentPurposes?.forEach {
            it.isSelected = it.title == selectedPurpose.title
        }
        viewState.showLoadAgreementFields(selectedPurpose.serverCode == LOAN_AGREEMENT_PURPOSE)
        viewState.setPaymentReasonText(selectedPurpose.title.orEmpty())
        viewState.setPaymentPurposeError(false)
    }

    /**
     * Stores the picked date and sends its display form to the view; null clears both.
     */
    fun setDocumentDate(value: Calendar?) {
        if (value != null) {
            val c = Date(value.timeInMillis)
            val toShow = DateUtils.formatDotDateStripZero(c, false)
            documentDate = c
            viewState.onDocumentDateSelected(toShow)
        } else {
            documentDate = null
            viewState.onDocumentDateSelected(null)
        }
    }
}
