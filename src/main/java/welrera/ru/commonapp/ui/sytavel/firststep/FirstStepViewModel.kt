/*
 * Drives the first step of a point registration form. Setters write typed values into point data
 * held by registrationService, and onContinueClicked validates that data, sets field focus, then
 * either updates the point through EvmeRenApi when it has an id or creates it. The view model
 * keeps no form state of its own: screenState and registrationState are the service's LiveData, so
 * every read goes through screenState.value. Request outcomes reach the screen as
 * FirstStepViewState events, with LoadingState sent first. A successful create stores the returned
 * id, so a later continue takes the update path.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import app.analytics6.CommandListener
import androidx.lifecycle.LiveData
import app.api.EvmeRenApi
import dto.SytaVelPointDto
import dto.EvmeRenCreateRequest
import app.analytics.events.StoreCreatedEvent
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.validator.ShortTextValidator
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayFirstStepViewModel
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import app.evmeren.registration.RegistrationInfoState
import ru.welrera.core.network.error.ApiError

class FirstStepViewModel(
    private val registrationService: PayFirstStepViewModel,
    private val sytaVelInteractor: EvmeRenApi,
    private val analyticsTracker: CommandListener
) : BaseViewModel<FirstStepViewState, SytaVelEvmeRenRegistrationViewState>() {

    val screenState: LiveData<SytaVelEvmeRenRegistrationViewState> = registrationService.screenState
    val registrationState: LiveData<FirstStepValidationState?> = registrationService.firstStepState

    /**
     * Besides the base cleanup, clearing the view model calls back() on the shared service.
     */
    override fun onCleared() {
        super.onCleared()
        disposeService()
    }

    private fun disposeService() {
        registrationService.back()
    }

    fun onContinueClicked() {

        registrationService.setLoading(true)

        // With null data the result has the empty-name, empty-address, no-category and both
        // empty-turnover flags set.
        val validationResult = buildValidationResult(screenState.value?.data)

        registrationService.setFirstStepState(
            validationResult
        )

        // The first matching flag in this order picks the focused field, and focus becomes null
        // when none of these three match. For example, min 500 with max 100 sets
        // isMinTurnoverBiggerThanMaxTurnover, so focus goes to POINT_NAME.
        val fieldFocus = if (validationResult.isEmptyPointName || validationResult.isMinTurnoverBiggerThanMaxTurnover) {
            PointField.POINT_NAME
        } else if (validationResult.isNotValidPointName) {
            PointField.ADDRESS
        } else if (validationResult.isNotSelectedCode) {
            PointField.TURNOVER_MIN
        } else {
            null
        }

        // Focus is written before the validity check, so it is refreshed on both outcomes.
        registrationService.setNewRegistrationServiceState {
            copy(
                fieldFocus = fieldFocus
            )
        }

        // On failure only ValidationFailedState is sent, and no request is made.
        if (!validationResult.isValid) {
            sendEvent(FirstStepViewState.ValidationFailedState)
            return
        }

        val id = screenState.value?.data?.id

        // A non-null id, which a successful create stores, routes to an update instead of creating
        // a second point.
        if (id != null) {
            updateExistingPoint()
        } else {
            submitNewRegistration()
        }

    }

    private fun submitNewRegistration() {

        // Missing fields fall back to empty text and 0.0, and a missing category is sent as code
        // "0".
        val name = screenState.value?.data?.name ?: ""
        val address = screenState.value?.data?.address ?: ""
        val minTurnover = screenState.value?.data?.minMonthTurnover ?: 0.0
        val maxTurnover = screenState.value?.data?.maxMonthTurnover ?: 0.0
        val code = (screenState.value?.data?.category?.code ?: 0).toString()

        val subscribe: Disposable =
            sytaVelInteractor.createMPPoint(
                EvmeRenCreateRequest(
                    name = name.trim(),
                    address = address,
                    turnoverMin = minTurnover,
                    turnoverMax = maxTurnover,
                    categoryCode = code
                )
            ).applyObservableSchedulers()
                .doOnSubscribe {
                    // LoadingState goes out as soon as the request is subscribed.
                    sendEvent(FirstStepViewState.LoadingState)
                }
                .subscribe({ response ->
                    registrationService.updateRegistrationServicePointDataState {
                        // Storing the returned id makes the next onContinueClicked take the update
                        // path.
                        id = response.id
                    }
                    // A null id in the response becomes an empty pointId in the success event.
                    getViewEvents().value = FirstStepViewState.SytaVelRegistrationSucceeded(response.id ?: "")
                    analyticsTracker.onCommand(StoreCreatedEvent())
                }, { throwable ->
                    val error = ApiError.create(throwable).message
                    throwable.printStackTrace()
                    // On failure the status goes back to Ready, and the ApiError message, or empty
                    // text, is sent in the event.
                    registrationService.setNewRegistrationServiceState {
                        copy(
                            status = RegistrationInfoState.Ready
                        )
                    }
                    getViewEvents().value = FirstStepViewState.SytaVelRegistrationFailed(error ?: "")
                })

        // The Disposable is handed to BaseViewModel through addSubscription.
        addSubscription(subscribe)
    }

    private fun updateExistingPoint() {

        // Without data no request or event is made.
        val data = screenState.value?.data ?: return

        // The name is sent as stored here, while the create path trims it.
        val id = screenState.value?.data?.id ?: ""
        val name = screenState.value?.data?.name ?: ""
        val address = screenState.value?.data?.address ?: ""
        val minTurnover = screenState.value?.data?.minMonthTurnover ?: 0.0
        val maxTurnover = screenState.value?.data?.maxMonthTurnover ?: 0.0
        val code = (screenState.value?.data?.category?.code ?: 0).toString()

        val subscribe: Disposable = sytaVelInteractor.updateEvmeRen(
            evmeRenId = id,
            pointParams = SytaVelPointDto(
                name = name,
                address = address,
                monthlyTurnoverFrom = minTurnover,
                monthlyTurnoverTo = maxTurnover,
                mcc = code
            )
        )
            .applyCompletableSchedulers()
            .doOnSubscribe {
                sendEvent(FirstStepViewState.LoadingState)
            }
            .subscribe({
                // The success event uses the id from the data snapshot taken before the request.
                getViewEvents().value =
                    FirstStepViewState.SytaVelRegistrationSucceeded(
                        data.id ?: ""
                    )
                registrationService.setNewRegistrationServiceState {
                    copy(
                        status = RegistrationInfoState.Registering
                    )
                }
            }, { throwable ->
                val error = ApiError.create(throwable)
                // A failed update sets status Registered and reports the ApiError detailMessage.
                registrationService.setNewRegistrationServiceState {
                    copy(
                        status = RegistrationInfoState.Registered
                    )
                }
                getViewEvents().value =
                    FirstStepViewState.SytaVelUpdateFailed(error.detailMessage ?: "")
            })

        addSubscription(subscribe)
    }

    /**
     * Each flag is computed on its own. A missing turnover counts as 0.0 in the comparison, so min
     * 100 with max unset gives 0.0 < 100.0 and sets the min-bigger flag.
     */
    private fun buildValidationResult(data: PointRegistrationData?): FirstStepValidationState {

        // A null name is flagged only as empty, not as invalid.
        val isNotValidPointName = data?.name?.let { !ShortTextValidator.matches(it) } ?: false
        val isEmptyPointName = data?.name.isNullOrEmpty()
        val isEmptyPointAddress = data?.address.isNullOrEmpty()
        val isNotSelectedCode = data?.category == null
        val isEmptyTurnoverMin = data?.minMonthTurnover == null
        val isEmptyTurnoverMax = data?.maxMonthTurnover == null
        val isMinTurnoverBiggerThanMaxTurnover =
            (data?.maxMonthTurnover ?: 0.0) < (data?.minMonthTurnover ?: 0.0)


        return FirstStepValidationState(
            isNotValidPointName, isEmptyPointName, isEmptyPointAddress, isNotSelectedCode,
            isEmptyTurnoverMin, isEmptyTurnoverMax, isMinTurnoverBiggerThanMaxTurnover
        )
    }

    /**
     * Blank or unparsable text stores null, so "" or "1,5" gives null and "1500" gives 1500.0.
     * Every setter then calls clearDraft.
     */
    fun setMaxTurnover(maxTurnover: String) {
        registrationService.updateRegistrationServicePointDataState {
            maxMonthTurnover = if (maxTurnover.isNotBlank()) maxTurnover.toDoubleOrNull() else null
        }
        clearDraft()
    }

    fun setMinTurnover(minTurnover: String) {
        registrationService.updateRegistrationServicePointDataState {
            minMonthTurnover = if (minTurnover.isNotBlank()) minTurnover.toDoubleOrNull() else null
        }
        clearDraft()
    }

    fun setPointName(name: String) {
        registrationService.updateRegistrationServicePointDataState {
            this.name = name
        }
        clearDraft()
    }

    /**
     * The state update is skipped when focus is already null.
     */
    fun clearSelectedPoint() {
        if (screenState.value?.fieldFocus != null) {
            registrationService.setNewRegistrationServiceState {
                copy(fieldFocus = null)
            }
        }
    }

    /**
     * Delegates to registrationService.submit().
     */
    private fun clearDraft() {
        registrationService.submit()
    }
}
