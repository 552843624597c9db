/*
 * Backs the SBP reports screen with one ReportsViewState held in LiveData and a separate stream of
 * one-off ReportAction events. Every state change goes through reduceState, which copies the
 * current state, or a default one, with the changed fields. The first read of stateLiveData runs
 * initialize, which restores the separate-files flag, subscribes to push operations and loads the
 * email report settings. Each network call keeps its own Disposable: a new call disposes the
 * previous one first, and onCleared disposes all of them. requestReportDownload also reads
 * stateLiveData, so calling it first still triggers initialization.
 */
package welrera.ru.commonapp.ui.sbp.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.comet.OperationSource
import app.comet.SbpStatementDone
import app.formatting.PreferencesStorage
import formatting.formatWith
import io.reactivex.disposables.Disposable
import logging.errorThrowable
import logging.errorThrowableMessage
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.DateRange
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.network2.ApiRepository
import app.notifications.settings2.NotificationSettingsStore
import evdatia.ReportAction
import evdatia.ReportsViewState
import app.bank.requests.TransactionTypesRequest
import app.evmeren.EvmeRenApi
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import report.ReportPeriod
import report.ReportRequest
import formats.StatementFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Preference key for the separate-files choice, read in initialize and written in
 * setSingleReportChecked so the choice persists.
 */
private const val SINGLE_REPORT_CHECKED = "single_report_checked"

class SbpReportsViewModel(
    private val sharedPreferencesUtils: PreferencesStorage,
    private val qrPayRemoteDataSource: EvmeRenApi,
    private val cometService: OperationSource,
    private val settingsService: NotificationSettingsStore,
    private val accountContext: AccountState,
    private val apiServices: ApiRepository
) : ViewModel() {

    /**
     * One handle per operation, so a repeated call cancels only its own earlier request, and only
     * the latest result updates state.
     */
    private var pushSubscription: Disposable? = null
    private var confirmEmailDisposable: Disposable? = null
    private var reportDownloadDisposable: Disposable? = null
    private var emailSettingsDisposable: Disposable? = null
    private var updateSettingsDisposable: Disposable? = null
    private var notificationsSettingsDisposable: Disposable? = null

    /**
     * Starts with no value; reduceState falls back to a default ReportsViewState.
     */
    private val state = MutableLiveData<ReportsViewState>()

    // The first access loads the initial state and starts the subscriptions
    val stateLiveData: LiveData<ReportsViewState> by lazy {
        initialize()
        state
    }

    /**
     * Screen actions such as dialogs, closing and downloads, kept apart from the rendered state.
     */
    private val eventLiveData = SingleEventLiveData<ReportAction>()
    val events: LiveData<ReportAction>
        get() = eventLiveData

    fun loadNotificationsSettings() {
        // Runs only when the state explicitly says the email is unconfirmed; a missing state or a
        // null flag skips the reload.
        if (state.value?.isEmailConfirmed == false) {
            disposeIfNotDisposed(notificationsSettingsDisposable)
            // The loading flag is set on subscribe and cleared in doFinally, so it also clears on
            // error or disposal.
            notificationsSettingsDisposable = settingsService.loadNotificationsSettings()
                .applySingleSchedulers()
                .doOnSubscribe { reduceState(state) { copy(fullscreenLoading = true) } }
                .doFinally { reduceState(state) { copy(fullscreenLoading = false) } }
                .subscribe(
                    { data ->
                        reduceState(state) { copy(isEmailConfirmed = data.isEmailConfirmed ?: false) }
                    },
                    {
                        // A failure leaves the state unchanged and is only logged.
                        errorThrowable(it)
                    }
                )
        }
    }

    private fun loadEmailReportSettings() {
        disposeIfNotDisposed(emailSettingsDisposable)
        // The server's isActive sets both the feature flag and the switch, so the switch starts in
        // step with the saved value.
        emailSettingsDisposable = qrPayRemoteDataSource.getEmailReportSettings()
            .applySingleSchedulers()
            .doOnSubscribe { reduceState(state) { copy(scheduledPageLoading = true) } }
            .doFinally { reduceState(state) { copy(scheduledPageLoading = false) } }
            .subscribe(
                { settings ->
                    reduceState(state) {
                        copy(
                            isEmailReportFeatureEnabled = settings.isActive,
                            isEmailReportSwitcherChecked = settings.isActive
                        )
                    }
                },
                {
                    errorThrowable(it)
                }
            )
    }

    private fun initialize() {
        // Restored before the subscriptions start, so later reductions copy the stored choice.
        reduceState(state) {
            copy(
                isSeparateReportEnabled = sharedPreferencesUtils.getBooleanOrFalse(SINGLE_REPORT_CHECKED),
            )
        }
        subscribePushEvents()
        loadEmailReportSettings()
    }

    /**
     * Called after a successful save: the saved value becomes the new baseline, so the save button
     * is disabled until the switch changes again.
     */
    private fun setFeatureEnabled(isEnabled: Boolean) {
        reduceState(state) {
            copy(
                isEmailReportFeatureEnabled = isEnabled,
                isScheduledReportButtonEnabled = false
            )
        }
        // Enabling posts Close; disabling posts Cancelled.
        if (isEnabled) {
            postEvent(ReportAction.ReportActionClose)
        } else if (!isEnabled) {
            postEvent(ReportAction.ReportActionCancelled)
        }
    }

    fun loadAccountEmail() {
        // The dialog receives null when no user info or email is available.
        postEvent(ReportAction.ShowConfirmEmailDialog(email = accountContext.getUserInfo()?.email))
    }

    fun applyReportSettings(dateRange: DateRange?) {
        // A null range is ignored, so the previous selection stays.
        dateRange?.let {
            reduceState(state) {
                copy(selectedDatePeriod = dateRange)
            }
        }
    }

    fun setEmailReportSwitcherChecked(isChecked: Boolean) {
        // The button is enabled only when the switch differs from the saved value. Example: saved
        // true and unchecked gives !false = true; checking again gives false. With saved false or
        // unknown, checking gives true.
        reduceState(state) {
            copy(
                isEmailReportSwitcherChecked = isChecked,
                isScheduledReportButtonEnabled = if (state.value?.isEmailReportFeatureEnabled == true)
                    !isChecked else isChecked
            )
        }
    }

    fun setSingleReportChecked(isChecked: Boolean) {
        // Stored before the state update, so the preference holds the choice even if the screen is
        // not rendered.
        sharedPreferencesUtils.putBoolean(SINGLE_REPORT_CHECKED, isChecked)
        reduceState(state) {
            copy(
                isSeparateReportEnabled = isChecked,
            )
        }
    }

    fun requestReportDownload(
        statementFormat: StatementFormat?,
        openReport: Boolean = false,
        reportName: String? = null,
        reportId: String? = null
    ) {
        // Dates go to the server as year-month-day with hyphens.
        val locale = Locale.getDefault()
        val serverFormat = SimpleDateFormat("yyyy-MM-dd", locale)

        // The !! throws if either formatted date is null. A period must therefore be set through
        // applyReportSettings before calling. separateFiles is false when there is no state.
        val reportRequest = ReportRequest(
            period = ReportPeriod(
                from = stateLiveData.value?.selectedDatePeriod?.dateFrom.formatWith(serverFormat)!!,
                to = stateLiveData.value?.selectedDatePeriod?.dateTo.formatWith(serverFormat)!!
            ),
            format = statementFormat?.value.toString(),
            openAfter = openReport,
            description = reportName,
            name = reportId,
            separateFiles = stateLiveData.value?.isSeparateReportEnabled == true
        )

        disposeIfNotDisposed(reportDownloadDisposable)
        reportDownloadDisposable = qrPayRemoteDataSource.requestReportDownloading(reportRequest)
            .applyCompletableSchedulers()
            .doOnSubscribe { reduceState(state) { copy(fullscreenLoading = true) } }
            .doFinally { reduceState(state) { copy(fullscreenLoading = false) } }
            .subscribe(
                {
                    // Open is posted when the report was to be opened after the request, otherwise
                    // Retry.
                    if (openReport) {
                        postEvent(ReportAction.ReportActionOpen)
                    } else if (!openReport) {
                        postEvent(ReportAction.ReportActionRetry)
                    }
                },
                { error ->
                    val apiError = error as? ApiError
                    // Errors that are not ApiError give a null message to the failure event.
                    postEvent(ReportAction.FailedReportRequest(errorMessage = apiError?.userFriendlyMessage))
                    errorThrowable(error)
                }
            )
    }

    fun confirmEmail() {
        disposeIfNotDisposed(confirmEmailDisposable)
        // No loading flag is shown. Success posts Sent; failure posts Dismiss and is logged only
        // as a warning.
        confirmEmailDisposable = apiServices.confirmEmail()
            .applyCompletableSchedulers()
            .subscribe(
                {
                    postEvent(ReportAction.ReportActionSent)
                },
                { error ->
                    postEvent(ReportAction.ReportActionDismiss)
                    warnThrowable(error)
                }
            )
    }

    fun saveSbpSettings() {
        // The switch value is captured before the request, so the success handler applies the
        // value that was sent even if the switch moves meanwhile.
        val isFeatureEnabled = state.value?.isEmailReportSwitcherChecked == true
        disposeIfNotDisposed(updateSettingsDisposable)
        updateSettingsDisposable = qrPayRemoteDataSource.updateSbpSettings(
            request = TransactionTypesRequest(
                isActive = isFeatureEnabled,
                transactionstypes = emptyList()
            )
        )
            .applyCompletableSchedulers()
            .doOnSubscribe { reduceState(state) { copy(fullscreenLoading = true) } }
            .doFinally { reduceState(state) { copy(fullscreenLoading = false) } }
            .subscribe(
                {
                    setFeatureEnabled(isFeatureEnabled)
                },
                { error ->
                    val apiError = error as? ApiError
                    // This error marks the email as unconfirmed, which is the condition
                    // loadNotificationsSettings checks before reloading. Other errors show the
                    // server's message, and all errors are logged.
                    if (apiError?.message == "EmailNotConfirmed") {
                        reduceState(state) { copy(isEmailConfirmed = false) }
                    } else {
                        postEvent(
                            ReportAction.FailedReportRequest(
                                errorMessage = apiError?.userFriendlyMessage
                            )
                        )
                    }
                    errorThrowable(error)
                }
            )
    }

    private fun subscribePushEvents() {
        disposeIfNotDisposed(pushSubscription)
        // Switching to the main thread is needed because postEvent sets LiveData directly, which
        // must happen on the main thread.
        pushSubscription = cometService.activeOperations
            .filter { it is SbpStatementDone }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The repeated type check lets the compiler smart-cast; a missing statement id
                    // posts nothing.
                    if (it is SbpStatementDone) {
                        it.data?.statementId?.let { id ->
                            postEvent(ReportAction.DownloadReport(id))
                        }
                    }
                },
                {
                    // An error ends this subscription; push events are not received again until
                    // subscribePushEvents runs anew.
                    errorThrowableMessage(throwable = it, message = "Processing a push failed")
                }
            )
    }

    private fun postEvent(event: ReportAction) {
        // A direct set, so callers must already be on the main thread.
        eventLiveData.value = event
    }

    /** Applies [reducer] to the current state, or to the default state if none is set yet. */
    private fun reduceState(
        data: MutableLiveData<ReportsViewState>,
        reducer: ReportsViewState.() -> ReportsViewState
    ) {
        data.value = (data.value ?: ReportsViewState()).reducer()
    }

    /**
     * Disposes every pending request and the push subscription, so no callback updates state after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        disposeIfNotDisposed(pushSubscription)
        disposeIfNotDisposed(confirmEmailDisposable)
        disposeIfNotDisposed(reportDownloadDisposable)
        disposeIfNotDisposed(emailSettingsDisposable)
        disposeIfNotDisposed(updateSettingsDisposable)
        disposeIfNotDisposed(notificationsSettingsDisposable)
        super.onCleared()
    }
}
