/*
 * Backs the screen for editing an employee. The form fields live in the view state and are checked
 * again after every edit. Checked and unchecked retail points are compared with the points the
 * employee already has, and on save the contact is updated and then the point changes are sent.
 * The expected order is: setEmployeeInformation and setAvailableRetailPoints fill the form and the
 * known point ids, loadRetailPoints builds the checkable list, and togglePointSelection fills the
 * attach and detach lists. saveEmployee validates the form, calls updateEmployee and on success
 * calls dispatchEmployeeChanges, which picks a request path. Request failures post an ErrorEvent.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.editClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import logging.warnThrowableMessage
import app.payment.points.SytaVelPointItemModel
import dto.ContactDto
import dto.EmployeeInformationDto
import dto.InformationEditEmployee
import dto.SytaVelPointDto
import dto.OneUseCodeRequest
import dto.PointEmployeeDto
import dto.PointInfoDto
import dto.PointsEmployeesDto
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.thirdstep.EmployeeFormErrors
import welrera.ru.commonapp.ui.sytavel.utils.LiveDataUtils
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import welrera.ru.utils.EmailValidator2
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import ru.welrera.core.network.error.ApiError

/**
 * Вью модель для изменения клиента.
 */
class EditClientViewModel(
    private val sytaVelInteractor: EvmeRenApi,
) : BaseViewModel<SytaVelEditClientEvent, SytaVelEditClientViewState>() {

    /**
     * Holds the zipped attach-and-detach request so that a repeated save disposes the earlier
     * pending one before starting another.
     */
    private var pendingEmployeesSubscription: Disposable? = null

    /**
     * Kept for generateAuthorizationCode, which reads its id. Delete and update read the id copied
     * into the view state instead.
     */
    private var employeeInformation: EmployeeInformationDto? = null

    /**
     * Latest result of validateState, recomputed after each field change.
     */
    private val validationState = MutableLiveData<EmployeeFormErrors>()

    /**
     * Set to true by the first saveEmployee and not reset here, so errors stay visible while the
     * user keeps editing.
     */
    private val savingInProgress = MutableLiveData(false)

    /**
     * Working copy of the list items. Toggles replace entries by point id and publish this list as
     * the state data.
     */
    private val selectedPoints = mutableListOf<SytaVelPointItemModel>()

    /**
     * Ids of points the employee is already attached to. setAvailableRetailPoints only appends, so
     * repeated calls add the ids again.
     */
    private val evmeRenIds = mutableListOf<String>()

    /**
     * Holds the same list instance as evmeRenIds. It decides the first checkmarks and whether a
     * toggle counts as an attach or a detach.
     */
    private val evmeRenIdsLive = MutableLiveData<List<String>>(emptyList())

    /**
     * Points that are checked but were not among the employee's original ids.
     */
    private val pointsToAttach = mutableListOf<SytaVelPointDto>()

    /**
     * Holds the same list instance as pointsToAttach; saveEmployee reads it.
     */
    private val pointsToAttachLive = MutableLiveData<List<SytaVelPointDto>>()

    /**
     * Points that are unchecked but were among the employee's original ids.
     */
    private val pointsToDetach = mutableListOf<SytaVelPointDto>()

    /**
     * Holds the same list instance as pointsToDetach; saveEmployee reads it.
     */
    private val pointsToDetachLive = MutableLiveData<List<SytaVelPointDto>>()

    val viewState: MutableLiveData<SytaVelEditClientViewState> = getState()

    // Ошибки показываются только после попытки сохранения.
    val validationResult: LiveData<EmployeeFormErrors?> =
        LiveDataUtils.combine(validationState, savingInProgress) { validation, inProgress ->
            validation.takeIf { inProgress == true }
        }

    /**
     * Empty when the state or its name is null.
     */
    val employeeName: String
        get() = getState().value?.name ?: ""

    /**
     * Seeds the state and the validation value, because the field setters only copy a non-null
     * state and do nothing otherwise.
     */
    init {
        getState().value = SytaVelEditClientViewState()
        validationState.value = EmployeeFormErrors()
        viewState.value = SytaVelEditClientViewState()
    }

    fun loadRetailPoints() {
        sytaVelInteractor
            .getRetailPoints()
            .applySingleSchedulers()
            .doOnSubscribe { sendEvent(SytaVelEditClientEvent.ShowLoading) }
            .subscribe(
                { list ->
                    sendEvent(SytaVelEditClientEvent.HideLoading)
                    // Each item is marked connected only if its id is already in
                    // evmeRenIdsLive at this moment. So setAvailableRetailPoints has to run
                    // before the points load, or no checkmarks are shown.
                    updateStatePoints(
                        getState(),
                        list.sortedWith { p1, p2 -> compareValues(p1.name, p2.name) }
                    )
                    // Appends the built items to selectedPoints, so a second successful load
                    // appends them again.
                    loadSelectedPoints(getState())
                },
                { throwable ->
                    sendEvent(SytaVelEditClientEvent.HideLoading)
                    warnThrowableMessage(this, throwable, "loadRetailPoints failed")
                    // Uses the fallback text when the throwable has no message.
                    postEvent(SytaVelEditClientEvent.ErrorEvent(throwable.message ?: "no message"))
                }
            )
            .track()
    }

    /**
     * Wraps each point in an item model whose connected flag is true only when its id is in
     * evmeRenIdsLive; a null list counts as not connected.
     */
    private fun updateStatePoints(
        liveData: MutableLiveData<SytaVelEditClientViewState>,
        points: List<SytaVelPointDto>
    ) {
        liveData.updateState { currentState ->
            currentState.copy(
                data = points.map { point ->
                    SytaVelPointItemModel(
                        point,
                        evmeRenIdsLive.value?.contains(point.id) ?: false
                    )
                }
            )
        }
    }

    /**
     * Runs three updates per toggle. Example: point A is originally attached; unchecking it adds A
     * to pointsToDetach, and checking it again removes it, while pointsToAttach stays without A
     * both times, so nothing is sent for A.
     */
    fun togglePointSelection(
        sytaVelPointState: SytaVelPointItemModel,
        isChecked: Boolean
    ) {

        updateSelectedPoint(sytaVelPointState, isChecked)
        updateAddedPoints(sytaVelPointState, isChecked)
        updateRemovedPoints(sytaVelPointState, isChecked)
    }

    /**
     * Each field setter copies the state only when it is non-null and then recomputes validation.
     */
    fun setEmployeeEmail(email: String) {
        getState().value = getState().value?.copy(email = email)
        updateValidation()
    }

    fun setEmployeeName(name: String) {
        getState().value = getState().value?.copy(name = name)
        updateValidation()
    }

    fun setEmployeePhone(phone: String) {
        getState().value = getState().value?.copy(phone = phone)
        updateValidation()
    }

    /**
     * Adds the ids without checking for duplicates and publishes the same list instance.
     */
    fun setAvailableRetailPoints(listRetailPointsEmployee: List<PointInfoDto>) {
        listRetailPointsEmployee.forEach { evmeRenIds.add(it.id) }
        evmeRenIdsLive.value = evmeRenIds
    }

    fun setAuthorizationCode(code: String) {
        getState().value = getState().value?.copy(authorizationCode = code)
        updateValidation()
    }

    /**
     * Overwrites the id, name, phone, email and code fields with trimmed values from the DTO.
     */
    fun setEmployeeInformation(employeeInformation: EmployeeInformationDto) {
        this.employeeInformation = employeeInformation
        fillFromEmployeeInformation()
    }

    fun updateEditPermission(informationEditEmployee: InformationEditEmployee) {
        getState().value =
            getState().value?.copy(isOnlyEmployee = informationEditEmployee.isOnlyEmployee)
    }

    /**
     * Sends an empty id when the state has none. No scheduler transform is applied, and both
     * callbacks use postEvent.
     */
    fun deleteEmployee() {
        sytaVelInteractor
            .deleteEmployee(getState().value?.id ?: "")
            .subscribe(
                {
                    postEvent(SytaVelEditClientEvent.CloseScreen)
                },
                { throwable ->
                    warnThrowableMessage(this, throwable, "loadEmployees failed")
                    postEvent(SytaVelEditClientEvent.ErrorEvent(throwable.message.orEmpty()))
                }
            ).track()
    }

    /**
     * savingInProgress is set before validating, so validationResult starts showing errors even
     * when this save is rejected. An invalid form returns with no request sent.
     */
    fun saveEmployee() {
        savingInProgress.value = true

        val validationResult = validateState(getState().value)
        validationState.value = validationResult

        if (!validationResult.isValid) return

        val contactDto = ContactDto(
            getState().value?.name ?: "",
            getState().value?.phone ?: "",
            getState().value?.email ?: ""
        )

        sytaVelInteractor
            .updateEmployee(getState().value?.id ?: "", contactDto)
            .applyCompletableSchedulers()
            .doOnSubscribe { sendEvent(SytaVelEditClientEvent.ShowSaveChangesLoading) }
            .subscribe(
                {
                    // Point changes are sent only after the contact update completes; if the
                    // update fails, they are not sent.
                    dispatchEmployeeChanges(
                        pointsToAttachLive.value ?: emptyList(),
                        pointsToDetachLive.value ?: emptyList(),
                        getState().value?.id ?: ""
                    )
                },
                { throwable ->
                    val errorApi = ApiError.create(throwable)
                    warnThrowableMessage(this, throwable, "loadEmployees failed")
                    // The error text comes from the parsed ApiError detail rather than from the
                    // throwable message.
                    postEvent(SytaVelEditClientEvent.ErrorEvent(errorApi.detailMessage.orEmpty()))
                }
            ).track()
    }

    /**
     * Requests a new code for the employee id. The returned code goes through
     * setAuthorizationCode, which also revalidates.
     */
    fun generateAuthorizationCode() {
        sytaVelInteractor
            .generateNewAuthorizationCode(employeeInformation?.id.orEmpty(), OneUseCodeRequest(true))
            .applyObservableSchedulers()
            .subscribe(
                { authorization ->
                    setAuthorizationCode(authorization.code)
                },
                { throwable ->
                    warnThrowableMessage(this, throwable, "loadEmployees failed")
                    postEvent(SytaVelEditClientEvent.ErrorEvent(throwable.message.orEmpty()))
                }
            )
            .track()
    }

    private fun loadSelectedPoints(liveData: MutableLiveData<SytaVelEditClientViewState>) {
        // Copies the current state items into selectedPoints; nothing happens when the state data
        // is null.
        liveData.value?.data?.forEach { selectedPoints.add(it) }
    }

    /**
     * Picks the requests by which lists are non-empty. Attach 2 and detach 0 calls
     * attachEmployees, attach 0 and detach 1 calls detachEmployees, and attach 1 and detach 1
     * sends both. With neither, the screen closes without any request. The third branch is reached
     * only when both lists are non-empty.
     */
    private fun dispatchEmployeeChanges(
        pointsToAttach: List<SytaVelPointDto>,
        pointsToDetach: List<SytaVelPointDto>,
        clientId: String
    ) {
        val attachRequest =
            pointsToAttach.map { point -> PointEmployeeDto(clientId, point.id ?: "") }
        val detachRequest =
            pointsToDetach.map { point -> PointEmployeeDto(clientId, point.id ?: "") }

        when {
            pointsToAttach.isNotEmpty() && detachRequest.isEmpty() ->
                attachEmployees(attachRequest)

            pointsToAttach.isEmpty() && detachRequest.isNotEmpty() ->
                detachEmployees(detachRequest)

            pointsToAttach.isNotEmpty() ->
                attachAndDetachEmployees(attachRequest, detachRequest)

            else -> sendEvent(SytaVelEditClientEvent.CloseScreen)
        }
    }

    private fun updateSelectedPoint(
        point: SytaVelPointItemModel,
        isChecked: Boolean
    ) {
        // Finds the entry with the same point id as the toggled item.
        val index = selectedPoints.indexOfFirst { it.sytaVelPointDto.id == point.sytaVelPointDto.id }
        selectedPoints[index] = selectedPoints[index].copy(
            isConnected = isChecked
        )

        // Sorts the list by name again after the replacement, so the order shown stays
        // alphabetical.
        if (selectedPoints.size > 1)
            selectedPoints.sortWith { p1, p2 ->
                compareValues(p1.sytaVelPointDto.name, p2.sytaVelPointDto.name)
            }
        getState().updateState { currentState ->
            currentState.copy(
                data = selectedPoints
            )
        }
    }

    private fun updateAddedPoints(
        point: SytaVelPointItemModel,
        isChecked: Boolean
    ) {
        // A point is queued for attach only when it is checked and its id is absent from the
        // original ids. The == false comparison also means a null id list queues nothing.
        if (
            isChecked &&
            evmeRenIdsLive.value?.contains(point.sytaVelPointDto.id) == false
        ) {
            pointsToAttach.add(point.sytaVelPointDto)
        } else {
            // In every other case the point is removed, so unchecking a newly checked point drops
            // it. Removing a point that is not there changes nothing.
            pointsToAttach.remove(point.sytaVelPointDto)
        }

        pointsToAttachLive.value = pointsToAttach
    }

    private fun updateRemovedPoints(
        point: SytaVelPointItemModel,
        isChecked: Boolean
    ) {
        // Mirror of updateAddedPoints: only unchecking an originally attached point queues a
        // detach, and any other toggle removes the point from that list.
        if (
            !isChecked &&
            evmeRenIdsLive.value?.contains(point.sytaVelPointDto.id) == true
        ) {
            pointsToDetach.add(point.sytaVelPointDto)
        } else {
            pointsToDetach.remove(point.sytaVelPointDto)
        }
        pointsToDetachLive.value = pointsToDetach
    }


    /**
     * Values are trimmed. id is the id that later delete and update calls use.
     */
    private fun fillFromEmployeeInformation() {
        // A null DTO or null field leaves the matching state field null, which validateState then
        // reports as blank.
        getState().value = getState().value?.copy(
            id = employeeInformation?.id?.trim(),
            name = employeeInformation?.nameEmployee?.trim(),
            phone = employeeInformation?.phone?.trim(),
            email = employeeInformation?.email?.trim(),
            authorizationCode = employeeInformation?.auth?.code?.trim()
        )

        updateValidation()
    }

    private fun updateValidation() {
        validationState.value = validateState(getState().value)
    }

    /**
     * Blank checks and format checks are separate flags. The format checks run only on non-null
     * values and give false for null, so a null phone is reported only as blank.
     */
    private fun validateState(state: SytaVelEditClientViewState?): EmployeeFormErrors {
        val isClientNameInvalid = state?.name.isNullOrBlank()
        val isPhoneNameInvalid = state?.phone.isNullOrBlank()
        val isEmailInvalid = state?.email.isNullOrBlank()

        val isInvalidPhone = state?.phone?.let { phone ->
            ValidationUtils.isInvalidPhone(phone)
        } ?: false

        val isInvalidEmail = state?.email?.let { phone ->
            EmailValidator2.Companion.isInvalidEmail(phone)
        } ?: false

        return EmployeeFormErrors(
            isClientNameInvalid,
            isPhoneNameInvalid,
            isInvalidPhone,
            isEmailInvalid,
            isInvalidEmail
        )
    }

    /**
     * Both requests run through Single.zip. Success needs both to succeed, and an error from
     * either one goes to the single error callback.
     */
    private fun attachAndDetachEmployees(
        pointsToAttach: List<PointEmployeeDto>,
        pointsToDetach: List<PointEmployeeDto>
    ) {
        // Disposes any earlier zipped request before replacing the reference.
        pendingEmployeesSubscription?.disposeIfNotDisposed()
        pendingEmployeesSubscription = Single.zip(
            sytaVelInteractor.attachPointsEmployees(PointsEmployeesDto(pointsToAttach)),
            sytaVelInteractor.detachPointsEmployees(PointsEmployeesDto(pointsToDetach)),
            { _, _ -> Unit }
        )
            .applyObservableSchedulers()
            .subscribe(
                {
                    sendEvent(SytaVelEditClientEvent.CloseScreen)
                },
                { throwable ->
                    warnThrowableMessage(this, throwable, "loadEmployees failed")
                    postEvent(SytaVelEditClientEvent.ErrorEvent(throwable.message.orEmpty()))
                }
            )
        // Registered with addSubscription instead of track, because the disposable is also kept in
        // the field.
        pendingEmployeesSubscription?.let { addSubscription(it) }
    }

    /**
     * Sends only the attach list and closes the screen on success.
     */
    private fun attachEmployees(
        pointsToAttach: List<PointEmployeeDto>
    ) {
        sytaVelInteractor
            .attachPointsEmployees(PointsEmployeesDto(pointsToAttach))
            .applySingleSchedulers()
            .subscribe(
                {
                    sendEvent(SytaVelEditClientEvent.CloseScreen)
                },
                { throwable ->
                    warnThrowableMessage(this, throwable, "loadEmployees failed")
                    postEvent(SytaVelEditClientEvent.ErrorEvent(throwable.message.orEmpty()))
                }
            ).track()
    }

    /**
     * Sends only the detach list and closes the screen on success.
     */
    private fun detachEmployees(
        pointsToDetach: List<PointEmployeeDto>
    ) {
        sytaVelInteractor
            .detachPointsEmployees(PointsEmployeesDto(pointsToDetach))
            .applySingleSchedulers()
            .subscribe(
                {
                    sendEvent(SytaVelEditClientEvent.CloseScreen)
                },
                { throwable ->
                    warnThrowableMessage(this, throwable, "loadEmployees failed")
                    postEvent(SytaVelEditClientEvent.ErrorEvent(throwable.message.orEmpty()))
                }
            ).track()
    }

    /**
     * Applies the transform to a fresh default state when the value is null, so the update never
     * sees null.
     */
    private fun MutableLiveData<SytaVelEditClientViewState>.updateState(
        transform: (SytaVelEditClientViewState) -> SytaVelEditClientViewState
    ) {
        this.value = transform(value ?: SytaVelEditClientViewState())
    }
}
