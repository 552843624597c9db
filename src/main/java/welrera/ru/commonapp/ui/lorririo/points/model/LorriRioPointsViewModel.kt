/*
 * Drives a screen that lists retail points, lets the user toggle one selected point and attaches
 * it through the API. Results of Rx subscriptions flow into one state LiveData, each change copied
 * from the previous snapshot, while one-shot outcomes go to a separate events stream. Reading
 * state in attachSelectedPoint or selectPoint also triggers the first load. All subscriptions
 * share one CompositeDisposable, disposed in onCleared.
 */
package welrera.ru.commonapp.ui.lorririo.points.model

import app.analytics6.CommandListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TapToGoApi
import analytics.events.SentForRegistrationEvent
import io.reactivex.disposables.CompositeDisposable
import logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import app.retail.RegisteredEvmeRen
import app.retail.EvmeRenStatusType

class LorriRioPointsViewModel(
    private val qrPayInteractor: TapToGoApi,
    private val analyticsTracker: CommandListener,
) : ViewModel() {

    /**
     * Written only through updateState, so every change starts from the current snapshot.
     */
    private val stateData = MutableLiveData<LorriRioPointsViewState>()

    // Points start loading on the first access to the state.
    val state: LiveData<LorriRioPointsViewState> by lazy {
        reloadPoints()
        stateData
    }

    /**
     * Kept apart from state so attach outcomes are not stored in the snapshot.
     */
    private val eventsSource = SingleEventLiveData<LorriRioPointsViewEvent>()
    val events: LiveData<LorriRioPointsViewEvent> get() = eventsSource

    private val disposables = CompositeDisposable()

    fun attachSelectedPoint() {
        // With no selection, or no state value yet, NoPointSelected is emitted and no request is
        // made.
        state.value?.selectedPoint?.let { attachPoint(it) }
            ?: eventsSource.setValue(LorriRioPointsViewEvent.NoPointSelected)
    }

    private fun attachPoint(point: RegisteredEvmeRen) {
        // Only status changes here; data and selection stay as they were during the request.
        stateData.updateState { copy(status = LorriRioPointsStatus.Attaching) }
        disposables.add(
            qrPayInteractor.attachPointToLorriRio(point.id)
                .applyCompletableSchedulers()
                .subscribe(
                    {
                        stateData.updateState { copy(status = LorriRioPointsStatus.Attached) }
                        // On success the Attached state is set before the event is emitted, then
                        // analytics is sent.
                        eventsSource.value = LorriRioPointsViewEvent.ConnectPointSucceeded
                        analyticsTracker.onCommand(SentForRegistrationEvent())
                    },
                    {
                        warnThrowableMessage(it, "attachPointToLorriRio failed")
                        // On failure the order is reversed: the event comes before the
                        // AttachFailed status.
                        eventsSource.value = LorriRioPointsViewEvent.ConnectPointFailed(it)
                        stateData.updateState { copy(status = LorriRioPointsStatus.AttachFailed) }
                    }
                )
        )
    }

    private fun reloadPoints() {
        loadRetailPoints()
    }

    private fun MutableLiveData<LorriRioPointsViewState>.updateState(
        block: LorriRioPointsViewState.() -> LorriRioPointsViewState
    ) {
        // A null value starts from defaults, so a first Loading update yields status Loading, data
        // null and no selection.
        value = (value ?: LorriRioPointsViewState()).run(block)
    }

    // A blocked point, if there is one, is shown alone.
    private fun MutableLiveData<LorriRioPointsViewState>.updatePointsState(
        block: List<RegisteredEvmeRen>
    ) {
        // For [A, B blocked, C blocked] the data becomes [B]; only the first blocked point is
        // kept.
        val pointBlocked = block.firstOrNull { it.status?.type == EvmeRenStatusType.BLOCKED }
        if (pointBlocked != null) {
            updateState { copy(data = listOf(pointBlocked)) }
        } else {
            updateState { copy(data = block) }
        }
    }

    fun loadRetailPoints() {
        // Each call adds a new subscription; a load still in flight is not cancelled and may
        // finish later.
        stateData.updateState { copy(status = LorriRioPointsStatus.Loading) }
        disposables.add(
            qrPayInteractor
                .getRetailPoints()
                .applySingleSchedulers()
                .subscribe({ points ->
                    stateData.updateState { copy(status = LorriRioPointsStatus.Loaded) }
                    // A null or false canConnectLorriRio drops the point. Loaded is set before the
                    // list, so observers briefly see Loaded with the old data.
                    with(stateData) { updatePointsState(points.filter { it.canConnectLorriRio == true }) }
                }, {
                    warnThrowableMessage(it, "loadRetailPoints failed")
                    // Data and selection from before the failed load are kept.
                    stateData.updateState {
                        copy(
                            status = LorriRioPointsStatus.FailedLoadingPoints(it)
                        )
                    }
                })
        )
    }

    fun selectPoint(point: RegisteredEvmeRen) {
        // Choosing the selected point again, compared with ==, clears the selection.
        if (state.value?.selectedPoint == point) stateData.updateState { copy(selectedPoint = null) }
        else stateData.updateState { copy(selectedPoint = point) }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending load or attach results from updating state after the model is
        // cleared.
        disposables.dispose()
    }
}
