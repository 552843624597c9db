/*
 * Drives a screen that binds a registered point to a device and can unbind it. attachPoint stores
 * the point and then does one of two things: it requests an activation code from TapToGoApi, or it
 * publishes the point's name, status and code as view state. It also subscribes to OperationSource
 * pushes and applies their status and code to the state when the push is for the stored point.
 * Request failures become one-shot BindErrorEvent values in a SingleEventLiveData. Every state
 * change goes through one reducer that starts from a default BindPointViewState. All subscriptions
 * share one CompositeDisposable, which is cleared in onCleared.
 */
package welrera.ru.commonapp.ui.sbp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TapToGoApi
import app.comet.FeePayload
import app.comet.LimitPayload
import app.comet.OperationSource
import app.comet.PeriodPayload
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.errorThrowableMessage
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import app.evmeren.registration.BindErrorEvent
import app.evmeren.registration.BindPointViewState
import welrera.ru.utils.applyCompletableSchedulers
import app.retail.DeviceStatus
import app.retail.RegisteredEvmeRen
import ru.welrera.core.network.error.ApiError

class BindPointViewModel(
    private val qrPayInteractor: TapToGoApi,
    private val cometService: OperationSource
) : ViewModel() {

    private val viewState = MutableLiveData<BindPointViewState>()
    private val viewEvents = SingleEventLiveData<BindErrorEvent>()
    private val disposables = CompositeDisposable()
    private lateinit var evmeRen: RegisteredEvmeRen

    /**
     * attachPoint must run before unbindPoint, because evmeRen is lateinit and would throw if
     * unset.
     */
    private fun attach(point: RegisteredEvmeRen) {
        evmeRen = point
        refreshState()
        observePushes()
    }

    private fun refreshState() {
        // A code is needed only when the status is not ATTACHED and no code exists. A null device
        // gives a null status and a null code, so it requests a code. An ATTACHED device with a
        // blank code only publishes state.
        val isNeedCode = evmeRen.device?.status != DeviceStatus.ATTACHED &&
            evmeRen.device?.code.isNullOrBlank()

        if (isNeedCode) {
            createCode()
        } else {
            viewState.setNewState {
                copy(
                    name = evmeRen.name.orEmpty(),
                    status = evmeRen.device?.status ?: DeviceStatus.IN_PROGRESS,
                    codeActivation = evmeRen.device?.code
                )
            }
        }
    }

    private fun observePushes() {
        cometService.activeOperations
            .filter { it is FeePayload || it is PeriodPayload || it is LimitPayload }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cometEvent ->
                val payload = when (cometEvent) {
                    is FeePayload -> cometEvent.data
                    is PeriodPayload -> cometEvent.data
                    is LimitPayload -> cometEvent.data
                    else -> null
                } ?: return@subscribe

                // Pushes without a point id, or for a different point, leave the state untouched.
                val pointId = payload.evmeRenId ?: return@subscribe
                if (pointId != evmeRen.id) return@subscribe

                viewState.setNewState {
                    copy(
                        status = DeviceStatus.fromValue(payload.deviceStatus) ?: DeviceStatus.IN_PROGRESS,
                        codeActivation = payload.deviceCode
                    )
                }
            }, {
                // Under RxJava rules an error ends this subscription, so later pushes are not
                // handled after this log line.
                errorThrowableMessage(it, "Processing a push failed")
            }).let { disposables.add(it) }
    }

    private fun createCode() {
        // The success callback changes nothing, so the status stays IN_PROGRESS until a push or
        // another call updates it.
        viewState.setNewState { copy(status = DeviceStatus.IN_PROGRESS, name = evmeRen.name.orEmpty()) }

        qrPayInteractor.createCode(evmeRen.id)
            .applyCompletableSchedulers()
            .subscribe({
            }, {
                // The raw message is preferred over userFriendlyMessage. The non-null assertion
                // throws if both are null.
                val throwable = ApiError.create(it)
                postEvent(
                    BindErrorEvent.Message((throwable.message ?: throwable.userFriendlyMessage)!!)
                )

            }).let { disposables.add(it) }
    }

    /**
     * Выпускает запрос на открепление точки
     */
    fun unbindPoint() {
        // If the request succeeds, the status stays IN_PROGRESS. If it fails, the status is set to
        // ATTACHED whatever it was before.
        viewState.setNewState { copy(status = DeviceStatus.IN_PROGRESS) }

        qrPayInteractor.detachPointFromLorriRio(pointId = evmeRen.id)
            .applyCompletableSchedulers()
            .subscribe({
            }, {
                viewState.setNewState { copy(status = DeviceStatus.ATTACHED) }
                val error = ApiError.create(it)
                // Unlike the createCode failure, this event also asks the screen to dismiss.
                postEvent(
                    BindErrorEvent.MessageAndDismiss((error.message ?: error.userFriendlyMessage)!!)
                )
            }).let { disposables.add(it) }
    }

    private fun postEvent(event: BindErrorEvent) {
        // Setting LiveData.value directly must happen on the main thread.
        viewEvents.value = event
    }

    fun getEvents(): LiveData<BindErrorEvent> = viewEvents

    fun getState(): MutableLiveData<BindPointViewState> = viewState

    fun attachPoint(point: RegisteredEvmeRen) = attach(point)

    override fun onCleared() {
        // clear disposes the subscriptions but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    private fun MutableLiveData<BindPointViewState>.setNewState(reducer: BindPointViewState.() -> BindPointViewState) {
        // A missing current state is replaced by a default one before the reducer runs, so the
        // first update never sees null.
        this.value = reducer(this.value ?: BindPointViewState())
    }
}
