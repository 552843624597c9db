/*
 * Builds the report-download screen's state and events, requests transaction reports and switches
 * the scheduled email reports on or off. State lives in the base view model's LiveData and changes
 * only through reduceState, which starts from a default state when none is set. Three toggles are
 * restored from PreferencesStorage at construction and written back whenever they change.
 * downloadReport may first ask for storage permissions and resume in onPermissionResult. Results
 * reach the screen as ReportsEvent values through sendEvent, and every Rx subscription is handed
 * to attach.
 */
package welrera.ru.commonapp.ui.sytavel.reports

import android.Manifest
import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import app.comet.CardsResponse
import app.comet.OperationSource
import dto.TransactionsReportRequest
import app.formatting.PreferencesStorage
import formatting.formatDate
import java.text.SimpleDateFormat
import java.util.Locale
import logging.errorThrowable
import logging.errorThrowableMessage
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.DateRange
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import app.network2.ApiRepository
import app.notifications.settings2.NotificationSettingsStore
import app.bank.requests.TransactionTypesRequest
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import formats.StatementFormat
import download.storage.FileStorage

class ReportDownloadViewModel(
    private var sharedPreferencesUtils: PreferencesStorage,
    private val sytaVelInteractor: EvmeRenApi,
    private val cometService: OperationSource,
    private val settingsService: NotificationSettingsStore,
    private val accountContext: AccountState,
    private val apiServices: ApiRepository,
    private val externalStorage: FileStorage,
) : BaseViewModel<ReportsEvent, SytaVelReportsViewState>() {

    /**
     * Set only by markDetached and never reset, so once set, later CardsResponse pushes no longer
     * send DownloadReport events.
     */
    private var isDetached = false

    init {
        // Runs in the constructor, so saved toggles are in state and the push subscription is live
        // before the screen observes anything.
        initState()
    }

    /**
     * Builds the request from the current state's period and separate-report flag plus the given
     * params, shows the fullscreen loader while it runs and maps the outcome to events.
     */
    private fun requestReport(downloadReportParams: DownloadReportParams) {
        // Formats period bounds with the default locale; the T and Z in the pattern are literal
        // text, and no time zone is set on the formatter.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val disposable = sytaVelInteractor.requestReportDownloading(
            TransactionsReportRequest(
                periodFrom = formatDate(getState().value?.selectedDatePeriod?.dateFrom, format)!!,
                periodTo = formatDate(getState().value?.selectedDatePeriod?.dateTo, format)!!,
                format = downloadReportParams.format?.value.toString(),
                transactionTypes = emptyList(),
                fileByEachTerminal = getState().value?.isSeparateReportEnabled ?: false,
                sendEmail = downloadReportParams.sendEmail,
                email = downloadReportParams.email,
                emailText = downloadReportParams.emailText,
            )
        )
            .applyObservableSchedulers()
            .doOnSubscribe { getState().reduceState { it.copy(fullscreenLoading = true) } }
            .doFinally { getState().reduceState { it.copy(fullscreenLoading = false) } }
            .subscribe(
                {
                    // With sendEmail the report goes by mail and the screen gets ReportsReloaded;
                    // otherwise it gets ReportsCancelled, and the file itself arrives later
                    // through the CardsResponse push handled in subscribePushEvents.
                    if (downloadReportParams.sendEmail) {
                        sendEvent(ReportsEvent.ReportsReloaded)
                    } else {
                        sendEvent(ReportsEvent.ReportsCancelled)
                    }
                },
                { throwable ->
                    val apiError = throwable as? ApiError
                    // Only ApiError carries a userFriendlyMessage; any other throwable sends the
                    // event with a null message.
                    sendEvent(ReportsEvent.FailedReportRequest(apiError?.userFriendlyMessage))
                    errorThrowable(throwable)
                }
            )
        // Passes the subscription to the base view model.
        attach(disposable)
    }

    // Applies the reducer to the current state, or to a default state if none is set yet
    private fun MutableLiveData<SytaVelReportsViewState>.reduceState(
        reducer: (SytaVelReportsViewState) -> SytaVelReportsViewState
    ) {
        value = reducer(value ?: SytaVelReportsViewState())
    }

    private fun initState() {
        getState().reduceState {
            it.copy(
                isSeparateReportEnabled = sharedPreferencesUtils.getBooleanOrFalse("single_report_checked"),
                isEmailReportSwitcherChecked = sharedPreferencesUtils.getBooleanOrFalse("email_report_checked"),
                isEmailReportFeatureEnabled = sharedPreferencesUtils.getBooleanOrFalse("email_report_feature_enabled"),
            )
        }
        // Subscribes here so that report pushes are caught from construction onward.
        subscribePushEvents()
    }

    private fun subscribePushEvents() {
        // The filter and the when both match CardsResponse, so other operations are dropped and
        // only card responses are delivered on the main thread.
        val disposable = cometService.activeOperations
            .filter { it is CardsResponse }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ op ->
                when (op) {
                    is CardsResponse -> {
                        // A response with null data is ignored.
                        op.data?.let { data ->
                            if (!isDetached) {
                                // Missing id or file name becomes an empty string, so
                                // DownloadReport is still sent with both fields non-null.
                                val statementId = data.reportId.orEmpty()
                                val statementFileName = data.statementFileName.orEmpty()
                                sendEvent(ReportsEvent.DownloadReport(statementId, statementFileName))
                            }
                        }
                    }
                }
            },
                { throwable ->
                    errorThrowableMessage(throwable, "Processing a push failed")
                })
        attach(disposable)
    }

    fun loadNotificationSettings() {
        // Does nothing when no state is set or the email is already confirmed, which avoids
        // reloading settings after a confirmed state.
        getState().value?.let { viewState ->
            if (!viewState.isEmailConfirmed) {
                val disposable = settingsService.loadNotificationsSettings()
                    .applySingleSchedulers()
                    .doOnSubscribe { getState().reduceState { it.copy(fullscreenLoading = true) } }
                    .doFinally { getState().reduceState { it.copy(fullscreenLoading = false) } }
                    .subscribe(
                        { settings ->
                            getState().reduceState { it.copy(isEmailConfirmed = settings.isEmailConfirmed == true) }
                        },
                        { errorThrowable(it) }
                    )
                attach(disposable)
            }
        }
    }

    fun <T> onPermissionResult(isGranted: Boolean, data: T?) {
        // Expects the DownloadReportParams that downloadReport put into PermissionsNeeded; denial
        // closes the flow with ReportsClosed instead of requesting.
        val downloadReportParams = data as DownloadReportParams
        if (isGranted) {
            requestReport(downloadReportParams)
        } else {
            sendEvent(ReportsEvent.ReportsClosed)
        }
    }

    fun emitAccountEmail() {
        // The email may be null when no user info is available; the event carries it as is.
        sendEvent(ReportsEvent.ShowConfirmEmailDialog(accountContext.getUserInfo()?.email))
    }

    fun setProfile(period: DateRange?) {
        // A null period leaves the previously selected period in state.
        period?.let {
            getState().reduceState { it.copy(selectedDatePeriod = period) }
        }
    }

    fun setEmailChecked(isChecked: Boolean) {
        // The schedule button depends on both flags. Example: feature enabled and switch checked
        // gives false, switch unchecked gives true; with the feature disabled the button simply
        // follows the switch.
        val isFeatureEnabled = getState().value?.isEmailReportFeatureEnabled == true
        sharedPreferencesUtils.putBoolean("email_report_checked", isChecked)
        getState().reduceState { viewState ->
            viewState.copy(
                isEmailReportSwitcherChecked = isChecked,
                isScheduledReportButtonEnabled = if (isFeatureEnabled) !isChecked else isChecked,
            )
        }
    }

    fun setSingleReportChecked(isChecked: Boolean) {
        sharedPreferencesUtils.putBoolean("single_report_checked", isChecked)
        getState().reduceState { it.copy(isSeparateReportEnabled = isChecked) }
    }

    /**
     * Legacy storage needs the write and read permissions before the file can be saved; otherwise
     * the request starts at once.
     */
    fun downloadReport(
        format: StatementFormat?,
        sendEmail: Boolean = false,
        email: String? = null,
        emailText: String? = null,
        periodFrom: String? = null,
        periodTo: String? = null,
    ) {
        val downloadReportParams =
            DownloadReportParams(format, sendEmail, email, emailText, periodFrom, periodTo)
        // Storage permissions are asked for first; the report is requested once they are granted
        if (externalStorage.usesLegacyStorage()) {
            sendEvent(
                ReportsEvent.PermissionsNeeded(
                    data = downloadReportParams,
                    permissions = listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            )
        } else {
            requestReport(downloadReportParams)
        }
    }

    fun confirmEmail2() {
        // Unlike the other requests this one shows no fullscreen loader; success sends
        // ReportsSubmitted and failure sends ReportsRefresh.
        val disposable = apiServices.confirmEmail()
            .applyCompletableSchedulers()
            .subscribe(
                {
                    sendEvent(ReportsEvent.ReportsSubmitted)
                },
                { throwable ->
                    sendEvent(ReportsEvent.ReportsRefresh)
                    warnThrowable(throwable)
                }
            )
        attach(disposable)
    }

    fun markDetached() {
        isDetached = true
    }

    fun updateSbpSettings() {
        // Reads the switch at call time, so the server gets whatever the switch showed before the
        // request.
        val isSendEmailScheduleReports = getState().value?.isEmailReportSwitcherChecked == true
        val disposable = sytaVelInteractor.updateSbpSettings(
            TransactionTypesRequest(
                transactionstypes = emptyList(),
                isActive = isSendEmailScheduleReports
            )
        )
            .applyCompletableSchedulers()
            .doOnSubscribe { getState().reduceState { it.copy(fullscreenLoading = true) } }
            .doFinally { getState().reduceState { it.copy(fullscreenLoading = false) } }
            .subscribe(
                {
                    setEmailReportFeatureEnabled(isSendEmailScheduleReports)
                },
                { throwable ->
                    val apiError = throwable as? ApiError
                    // This specific API message marks the email as unconfirmed in state, which
                    // lets loadNotificationSettings fetch settings again; other errors show a
                    // failure message instead.
                    if (apiError?.message == "EmailNotConfirmed") {
                        getState().reduceState { it.copy(isEmailConfirmed = false) }
                    } else {
                        sendEvent(ReportsEvent.FailedReportRequest(apiError?.userFriendlyMessage))
                    }
                    errorThrowable(throwable)
                }
            )
        attach(disposable)
    }

    private fun setEmailReportFeatureEnabled(isScheduleFeatureEnabled: Boolean) {
        // Persists the flag so initState restores it, mirrors it in state, and reports the new
        // value with ReportsShown when enabled or ReportsOpened when disabled.
        sharedPreferencesUtils.putBoolean("email_report_feature_enabled", isScheduleFeatureEnabled)
        getState().reduceState { it.copy(isEmailReportFeatureEnabled = isScheduleFeatureEnabled) }
        if (isScheduleFeatureEnabled) {
            sendEvent(ReportsEvent.ReportsShown)
        } else {
            sendEvent(ReportsEvent.ReportsOpened)
        }
    }

    companion object
}
