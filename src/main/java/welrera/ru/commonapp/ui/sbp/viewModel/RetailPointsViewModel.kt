/*
 * Keeps the retail point list and its load status for the screen, and sends one-shot UI events.
 * The first read of points subscribes to push events and starts a network load. REST results and
 * pushes both change the state by passing reducer objects to setState, which applies them to the
 * current or default RetailPointsViewState. Every list change goes through publishPoints, which
 * shows only the first blocked point whenever one exists. All subscriptions are held in one
 * CompositeDisposable, which is cleared in onCleared.
 */
package welrera.ru.commonapp.ui.sbp.viewModel

import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TapToGoApi
import app.comet.BasePayload
import app.comet.FeePayload
import app.comet.LimitPayload
import app.comet.NotificationPayload
import app.comet.OperationSource
import app.comet.PeriodPayload
import app.comet.SbpStateChange
import app.comet.StatusPayload
import logging.errorThrowableMessage
import logging.warnThrowableMessage
import app.retail.DeviceStatus
import app.retail.RegisteredEvmeRen
import app.retail.RegisteredEvmeRenStatus
import app.retail.EvmeRenDevice
import app.retail.EvmeRenRegistrationInfo
import app.retail.EvmeRenStatusType
import model.RetailPointsViewEvent
import app.evmeren.registration.RetailPointsLoadState
import app.evmeren.registration.RetailPointsViewState
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * View model of retail points.
 */
class RetailPointsViewModel(
    private val qrPayInteractor: TapToGoApi,
    private val cometService: OperationSource,
    private val accountContext: AccountState
) : ViewModel() {

    /**
     * Holds the screen state; setState writes every change here, so a missing value is replaced by
     * a default RetailPointsViewState before a reducer runs.
     */
    private val pointsLiveData = MutableLiveData<RetailPointsViewState>()

    /**
     * Wrapped in lazy so that initialize runs once, on the first read of points; later reads
     * return the same MutableLiveData with no side effects.
     */
    private val pointsLazy = lazy {
        initialize()
        pointsLiveData
    }
    val points: LiveData<RetailPointsViewState> by pointsLazy

    /**
     * Carries one-shot events such as registration results, which are kept apart from the
     * persistent state in pointsLiveData.
     */
    private val events = SingleEventLiveData<RetailPointsViewEvent>()

    /**
     * Shared by the registration and retry-registration error paths. For the exception type
     * TspRegistrationRequestNotInErrorState it shows defaultText, otherwise userFriendlyMessage; a
     * null message becomes an empty string. It then sets the status to Loaded and posts
     * RegistrationFailed.
     */
    private fun handleError(throwable: Throwable) {
        val apiError = ApiError.create(throwable)
        val errorMessage = (if (apiError.exceptionType == "TspRegistrationRequestNotInErrorState") {
            apiError.defaultText
        } else {
            apiError.userFriendlyMessage
        }) ?: ""

        setState(pointsLiveData, StateIdle)
        postEvent(RetailPointsViewEvent.RegistrationFailed(errorMessage))
    }

    /**
     * View model initialization point, invoked on first access to [points].
     */
    private fun initialize() {
        subscribeToCometEvents()
        loadRetailPoints()
    }

    fun getEvents(): LiveData<RetailPointsViewEvent> = events

    private fun postEvent(event: RetailPointsViewEvent) {
        events.value = event
    }

    /**
     * Assigning MutableLiveData.value has to happen on the main thread. For example, StateError(t)
     * applied while value is null gives a default state whose status is FailedLoadingPoints(t).
     */
    private fun setState(
        data: MutableLiveData<RetailPointsViewState>,
        reducer: (RetailPointsViewState) -> RetailPointsViewState
    ) {
        data.value = reducer(data.value ?: RetailPointsViewState())
    }

    /**
     * Each reducer object changes only the status, and its name differs from the status it sets:
     * StateIdle sets Loaded, and StateLoading and StateRetryLoading both set Initial.
     */
    private object StateIdle : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Loaded)
    }

    private object StateLoading : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Initial)
    }

    // отправляем запрос на получение данных для регистрации - успешно отправился
    private object StateRegistrationLoaded : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Empty)
    }

    private object StateLoadingPoints : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Loading)
    }

    private object StateRetailPointsLoaded : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Idle)
    }

    private class StateError(private val error: Throwable) :
        (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.FailedLoadingPoints(error))
    }

    private object StateRetryLoading : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Initial)
    }

    private object StateRegistered : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(status = RetailPointsLoadState.Empty)
    }

    /**
     * Replaces the whole list with the single given point, so every other point disappears from
     * the state.
     */
    private class BlockedPointReducer(
        private val blockedPoint: RegisteredEvmeRen
    ) : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(data = listOf(blockedPoint))
    }

    /**
     * Replaces the list wholesale; no merge with the current data is done.
     */
    private class PointsLoadedReducer(
        private val points: List<RegisteredEvmeRen>
    ) : (RetailPointsViewState) -> RetailPointsViewState {
        override fun invoke(state: RetailPointsViewState) =
            state.copy(data = points)
    }

    /**
     * Lets only these six payload types through; any other payload is dropped before the hop to
     * the main thread.
     */
    private object CometEventFilter : (BasePayload) -> Boolean {
        override fun invoke(cometEvent: BasePayload): Boolean {
            return cometEvent is SbpStateChange ||
                    cometEvent is FeePayload ||
                    cometEvent is LimitPayload ||
                    cometEvent is PeriodPayload ||
                    cometEvent is NotificationPayload ||
                    cometEvent is StatusPayload
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Runs once, from initialize. The disposable goes into disposables, so onCleared ends the push
     * stream.
     */
    private fun subscribeToCometEvents() {
        val disposable = cometService.activeOperations
            .filter(CometEventFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::acceptCometEvent,
                ::logPushError
            )
        disposables.add(disposable)
    }

    /**
     * Handles a push.
     * Executed on UI thread.
     *
     * @param cometEvent Handled push.
     */
    private fun acceptCometEvent(cometEvent: BasePayload) {
        // Each branch returns silently if any field it needs is null, so an incomplete push leaves
        // the state unchanged.
        when (cometEvent) {
            is NotificationPayload -> {
                val push = cometEvent.data ?: return
                val requestId = push.requestId ?: return
                val pointId = push.evmeRen?.id ?: return
                val statusDto = push.status ?: return
                val statusType = statusDto.type ?: return

                val status = RegisteredEvmeRenStatus(
                    EvmeRenStatusType.fromValue(statusType),
                    name = statusDto.name,
                    description = statusDto.description
                )
                // updatePoint matches on either requestId or id, so a point that was known only by
                // its request gets the pushed id here.
                updatePoint(requestId, pointId, status)
            }
            is StatusPayload -> {
                val push = cometEvent.data ?: return
                val pointId = push.evmeRenId ?: return
                val statusDto = push.status ?: return
                val statusType = statusDto.type ?: return

                val status = RegisteredEvmeRenStatus(
                    EvmeRenStatusType.fromValue(statusType),
                    name = statusDto.name,
                    description = statusDto.description
                )
                updatePointStatus(pointId, status)
            }
            is LimitPayload, is FeePayload, is PeriodPayload -> {
                // The three payload types are read through the same fields; the else branch is
                // never reached because the outer when has already narrowed the type.
                val notificationDeviceData = when (cometEvent) {
                    is LimitPayload -> cometEvent.data
                    is FeePayload -> cometEvent.data
                    is PeriodPayload -> cometEvent.data
                    else -> null
                } ?: return
                val evmeRenId = notificationDeviceData.evmeRenId ?: return
                val device = EvmeRenDevice(
                    notificationDeviceData.deviceCode,
                    DeviceStatus.fromValue(notificationDeviceData.deviceStatus)
                )

                updatePointCheck(evmeRenId, device)
            }
            is SbpStateChange -> {
                val companyId = cometEvent.data?.companyId
                val activeCompanyId = accountContext.getSelectedAccountInfo()?.companyId
                // The comparison is plain equality, so a push with no companyId is still applied
                // when no account is selected, because null == null.
                if (companyId == activeCompanyId) {
                    // Only the exact string "Blocked" blocks; any other status, null included,
                    // triggers a full reload.
                    if (cometEvent.data?.status == "Blocked") {
                        markAllBlocked()
                    } else {
                        // unblock
                        loadRetailPoints()
                    }
                }
            }
        }
    }

    private fun logPushError(throwable: Throwable) = errorThrowableMessage(
        throwable,
        "Processing a push failed"
    )

    private fun updatePoint(
        requestId: String,
        pointId: String,
        status: RegisteredEvmeRenStatus
    ) {
        // With no current state or data the map gives an empty list, and publishing it leaves the
        // state with no points.
        val updatedPoints = pointsLiveData.value?.data?.map {
            if (it.requestId == requestId || it.id == pointId) {
                it.copy(id = pointId, status = status)
            } else {
                it
            }
        } ?: emptyList()

        publishPoints(pointsLiveData, updatedPoints)
        // Idle is posted after each NotificationPayload update, even when no point matched.
        postEvent(RetailPointsViewEvent.Idle)
    }

    private fun updatePointCheck(
        pointId: String,
        device: EvmeRenDevice
    ) {
        // Only the device is replaced; the status and every other field of the matching point are
        // kept.
        val updatedPoints = pointsLiveData.value?.data?.map {
            if (it.id == pointId) {
                it.copy(device = device)
            } else {
                it
            }
        } ?: emptyList()

        publishPoints(pointsLiveData, updatedPoints)
    }

    private fun updatePointStatus(
        pointId: String,
        status: RegisteredEvmeRenStatus
    ) {
        val updatedPoints = pointsLiveData.value?.data?.map {
            if (it.id == pointId) {
                it.copy(status = status)
            } else {
                it
            }
        } ?: emptyList()

        publishPoints(pointsLiveData, updatedPoints)
    }

    /**
     * Marks the point PROCESSING locally right after a successful retry, so the screen does not
     * wait for a status push.
     */
    private fun setPointProcessing(pointId: String) {
        updatePointStatus(
            pointId,
            status = RegisteredEvmeRenStatus(
                EvmeRenStatusType.PROCESSING
            )
        )
    }

    private fun publishPoints(
        data: MutableLiveData<RetailPointsViewState>,
        points: List<RegisteredEvmeRen>
    ) {
        // The flag is true when no point is BLOCKED, and then the full list is published. For [A
        // active, B blocked, C blocked] the state becomes [B].
        val isActiveBlocked =
            points.firstOrNull { it.status?.type == EvmeRenStatusType.BLOCKED } == null
        if (isActiveBlocked) {
            setState(data, PointsLoadedReducer(points))
        } else {
            setState(
                data,
                BlockedPointReducer(points.first { it.status?.type == EvmeRenStatusType.BLOCKED })
            )
        }
    }

    /**
     * Every point becomes BLOCKED, so publishPoints then keeps only the first one; an empty list
     * stays empty.
     */
    private fun markAllBlocked() {
        val updatedPoints = pointsLiveData.value?.data?.map {
            it.copy(status = RegisteredEvmeRenStatus(EvmeRenStatusType.BLOCKED))
        } ?: emptyList()
        publishPoints(pointsLiveData, updatedPoints)
    }

    /**
     * Sets status Initial first; success sets Empty and posts NewRegistrationSuccess with the
     * returned info, and failure goes to handleError.
     */
    fun loadRegistrationInfo() {
        setState(pointsLiveData, StateLoading)

        val disposable = qrPayInteractor.getNewRegistration()
            .applySingleSchedulers()
            .subscribe(::acceptRegistrationInfo, ::onRegistrationInfoError)
        disposables.add(disposable)
    }

    private fun acceptRegistrationInfo(registrationInfo: EvmeRenRegistrationInfo) {
        setState(pointsLiveData, StateRegistrationLoaded)
        postEvent(RetailPointsViewEvent.NewRegistrationSuccess(registrationInfo))
    }

    private fun onRegistrationInfoError(throwable: Throwable) {
        warnThrowableMessage(throwable, "loadRegistrationInfo failed")
        handleError(throwable)
    }

    /**
     * Public so that the screen, and an unblock push, can reload. Status goes to Loading, then to
     * Idle on success or FailedLoadingPoints on error.
     */
    fun loadRetailPoints() {
        setState(pointsLiveData, StateLoadingPoints)

        val disposable = qrPayInteractor.getRetailPoints()
            .applySingleSchedulers()
            .subscribe(::acceptRetailPoints, ::onRetailPointsError)
        disposables.add(disposable)
    }

    private fun acceptRetailPoints(retailPoints: List<RegisteredEvmeRen>) {
        setState(pointsLiveData, StateRetailPointsLoaded)
        // Publishes only when the list differs by equals. Because a blocked state stores only one
        // point, a server list of three points differs from it and is published again.
        if (pointsLiveData.value?.data != retailPoints) {
            publishPoints(pointsLiveData, retailPoints)
        }
    }

    /**
     * The existing data is kept; only the status changes, to carry the throwable.
     */
    private fun onRetailPointsError(throwable: Throwable) {
        warnThrowableMessage(throwable, "loadRetailPoints failed")
        setState(pointsLiveData, StateError(throwable))
    }

    /**
     * Status goes to Initial; when the Completable finishes, the status becomes Empty and the
     * point turns PROCESSING.
     */
    fun retryRegisterPoint(pointId: String) {
        setState(pointsLiveData, StateRetryLoading)

        val disposable = qrPayInteractor.retryRegisterPoint(pointId)
            .applyCompletableSchedulers()
            .subscribe({
                setState(pointsLiveData, StateRegistered)
                setPointProcessing(pointId)
            }, ::onRetryRegisterError)
        disposables.add(disposable)
    }

    private fun onRetryRegisterError(throwable: Throwable) {
        throwable.printStackTrace()
        handleError(throwable)
    }

    /**
     * Clearing disposes the push subscription and any request still running, so no callback writes
     * state after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    /**
     * Appends the point to the current list. If any point is blocked, the published state still
     * collapses to that first blocked point.
     */
    fun addPoint(point: RegisteredEvmeRen) {
        val updatedPoints = (pointsLiveData.value?.data ?: emptyList()).toMutableList()
        updatedPoints.add(point)
        publishPoints(pointsLiveData, updatedPoints)
    }

    /**
     * Changes the current state object in place without assigning value, so observers are not
     * notified; when value is null nothing happens.
     */
    fun resetFlag() {
        pointsLiveData.value?.scrollToPointByMerchantId = false
    }
}
