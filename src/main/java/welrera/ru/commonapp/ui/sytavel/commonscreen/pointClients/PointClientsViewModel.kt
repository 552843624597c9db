/*
 * Keeps the point-clients screen state in sync with two backend calls that are fetched together.
 * Construction starts a listener on the comet operation stream, and qualifying user responses
 * trigger a quiet reload. refreshPointClients runs the same fetch, but first shows a loading
 * status and cancels its own previous request. Both paths write through updateState and set the
 * status before the lists, so observers get two updates in a row.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import app.comet.OperationSource
import app.comet.UserResponse
import dto.EmployeeInformationDto
import dto.SytaVelPointDto
import dto.PointClientsInfoDto
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import logging.warnFormat
import logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import io.reactivex.disposables.Disposable

class PointClientsViewModel(
    private val modulePayInteractor: EvmeRenApi,
    private val cometService: OperationSource
) : BaseViewModel<Any, ModulePayPointClientsViewState>() {

    /**
     * Holds only the latest refreshPointClients subscription so that the next refresh can cancel
     * it; comet-triggered loads are not stored here.
     */
    private var pointsSubscription: Disposable? = null

    init {
        subscribeToComet()
    }

    /**
     * Applies a transform to the current state, starting from a default state when the LiveData
     * has no value yet, so callers never deal with null.
     */
    private fun MutableLiveData<ModulePayPointClientsViewState>.updateState(
        update: (ModulePayPointClientsViewState) -> ModulePayPointClientsViewState
    ) {
        value = update(value ?: ModulePayPointClientsViewState())
    }

    /**
     * Replaces both lists together and keeps whatever status is already set.
     */
    private fun applyPointsAndEmployees(
        data: List<EmployeeInformationDto>,
        pointData: List<SytaVelPointDto>
    ) {
        getState().updateState {
            it.copy(
                data = data,
                listPointsData = pointData
            )
        }
    }

    // Reload the point clients whenever the comet service reports a user response with data.
    private fun subscribeToComet() {
        // Debounce keeps only the last response in a 500 ms quiet window: responses at 0, 200 and
        // 400 ms lead to one check, at about 900 ms.
        attach(
            cometService.activeOperations
                .filter { it is UserResponse }
                .map { it as UserResponse }
                .applyObservableSchedulers()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    // Responses whose data is null are dropped without a reload.
                    if (it.data != null) {
                        loadPointClients()
                    }
                }) { e ->
                    warnFormat("Comet", e)
                })
    }

    private fun loadPointClients() {
        val retailPoints = modulePayInteractor.getRetailPoints()
        val pointClients = modulePayInteractor.getPointClients()

        // The zip emits only once both requests succeed; if either one fails, the error handler
        // runs and neither list is updated.
        attach(
            Single.zip(
                retailPoints,
                pointClients
            ) { points: List<SytaVelPointDto>, pointClientsInfoDto: PointClientsInfoDto ->
                Pair(points, pointClientsInfoDto)
            }
                .applySingleSchedulers()
                .subscribe({ t ->
                    getState().updateState {
                        it.copy(
                            status = PointClientsState.EmptyState
                        )
                    }
                    // Employees are ordered by nameEmployee before they are stored, while points
                    // keep the order the API returned.
                    applyPointsAndEmployees(
                        t.second.data.sortedWith(compareBy { it.nameEmployee }),
                        t.first
                    )
                }, { e ->
                    warnThrowableMessage(e, "loadingPointClients failed")
                    // The error status carries the exception message, or the literal "no message"
                    // when there is none; the lists loaded before stay in place.
                    getState().updateState {
                        it.copy(
                            status = PointClientsState.ErrorLoadingPointClients(
                                e.message ?: "no message"
                            )
                        )
                    }
                })
        )
    }

    fun refreshPointClients() {
        // Cancels a refresh still in flight so that an older response cannot overwrite a newer
        // one.
        pointsSubscription?.disposeIfNotDisposed()
        val retailPoints = modulePayInteractor.getRetailPoints()
        val pointClients = modulePayInteractor.getPointClients()

        attach(
            Single.zip(
                retailPoints,
                pointClients
            ) { points: List<SytaVelPointDto>, pointClientsInfoDto: PointClientsInfoDto ->
                Pair(points, pointClientsInfoDto)
            }
                .applySingleSchedulers()
                .doOnSubscribe {
                    // The loading status is set as soon as the zipped request is subscribed,
                    // before either response arrives.
                    getState().updateState { state ->
                        state.copy(
                            status = PointClientsState.LoadingState
                        )
                    }
                }
                .subscribe({ t ->
                    getState().updateState {
                        it.copy(
                            status = PointClientsState.EmptyState
                        )
                    }
                    applyPointsAndEmployees(
                        t.second.data.sortedWith(compareBy { it.nameEmployee }),
                        t.first
                    )
                }, { e ->
                    warnThrowableMessage(e, "loadingPointClients failed")
                    getState().updateState {
                        it.copy(
                            status = PointClientsState.ErrorLoadingPointClients(
                                e.message ?: "no message"
                            )
                        )
                    }
                })
                .also { pointsSubscription = it }
        )
    }
}
