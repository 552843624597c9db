/*
 * Runs a form that creates an employee and links them to the retail points the user checks.
 * loadRetailPoints puts the name-sorted points into the view state and copies them into
 * pointStates. onPointChecked edits pointStates and tracks the checked points. Each field edit
 * copies the state and revalidates. submitNewClient validates, calls createEmployee, stores the
 * returned id, then attaches the employee to the checked points, or closes the screen at once when
 * none are checked. loadRetailPoints must finish before onPointChecked, because the selection
 * update looks the point up in pointStates.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.newClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import app.logging.warnThrowableMessage
import app.payment.points.SytaVelPointItemModel
import dto.SytaVelPointDto
import dto.PointEmployeeDto
import dto.PointsEmployeesDto
import dto.UserRegistrationRequest
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.thirdstep.EmployeeFormErrors
import welrera.ru.commonapp.ui.sytavel.utils.LiveDataUtils
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import welrera.ru.utils.EmailValidator2
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import ru.welrera.core.network.error.ApiError

class SytaVelNewClientViewModel(private val sytaVelInteractor: EvmeRenApi) :
	BaseViewModel<NewClientEvent, SytaVelNewClientViewState>() {

	private val validation = MutableLiveData<EmployeeFormErrors>()

	/**
	 * Set true by the first submit and never cleared here.
	 */
	private val isLoading = MutableLiveData(false)

	/**
	 * Working copy of the displayed point items with their isConnected flags; every toggle is
	 * pushed back into the state from this list.
	 */
	private val pointStates = arrayListOf<SytaVelPointItemModel>()
	/**
	 * Checked points in check order; unchecking removes the first entry equal to the point.
	 */
	private val selectedPoints = arrayListOf<SytaVelPointDto>()
	/**
	 * Read at submit; it stays null until the first toggle, which yields an empty list and so
	 * closes the screen without an attach call.
	 */
	private val selectedPointsLive = MutableLiveData<List<SytaVelPointDto>>()

	// Form errors are exposed only once a submit has been attempted
	private val validationState = LiveDataUtils.combine(validation, isLoading) { errors, isLoading ->
		return@combine if (isLoading == true)	errors else null
	}

	/**
	 * Both start non-null so that the null-safe copy calls in the change handlers and validate
	 * work on a real state.
	 */
	init {
		getState().value = SytaVelNewClientViewState()
		validation.value = EmployeeFormErrors()
	}

	/**
	 * A null item list leaves pointStates as it was.
	 */
	private fun copyStatePoints(data: MutableLiveData<SytaVelNewClientViewState>) {
		data.value?.data?.let { pointStates.clear(); pointStates.addAll(it) }
	}

	/**
	 * Each point becomes one employee/point pair, with a missing point id sent as an empty string.
	 */
	private fun attachEmployeesToPoints(points: List<SytaVelPointDto>, userId: String) {
		if (points.isEmpty()) {
			sendEvent(NewClientEvent.CloseScreenEvent)
		} else {
			val observable = sytaVelInteractor
				.attachPointsEmployees(PointsEmployeesDto(points.map { PointEmployeeDto(employeeId = userId, pointId = it.id.orEmpty()) }))
				.applyObservableSchedulers()
				.subscribe({
					sendEvent(NewClientEvent.CloseScreenEvent)
				}, {
					warnThrowableMessage(throwable = it, message = "attach employee failed")
					sendEvent(NewClientEvent.ErrorNewEmployeeEvent(it.message.orEmpty()))
				})

			addSubscription(observable)
		}
	}

	/**
	 * After the flag changes, the list is sorted by name again, with null names first as
	 * compareValues orders them; lists of size 0 or 1 skip the sort.
	 */
	private fun updatePointSelection(pointState: SytaVelPointItemModel, isChecked: Boolean) {
		val indexToUpdate = pointStates.indexOfFirst { it.sytaVelPointDto.id == pointState.sytaVelPointDto.id }
		pointStates[indexToUpdate] =
			pointStates[indexToUpdate].copy(isConnected = isChecked)

		if (pointStates.size > 1)
			pointStates.sortWith { p1, p2 -> compareValues(p1.sytaVelPointDto.name, p2.sytaVelPointDto.name) }

		getState().applyStateChange { it.copy(data = pointStates) }
	}

	private fun updateSelectedPoints(pointState: SytaVelPointItemModel, isChecked: Boolean) {
		if (isChecked) {
			selectedPoints.add(pointState.sytaVelPointDto)
		} else {
			selectedPoints.remove(pointState.sytaVelPointDto)
		}
		selectedPointsLive.value = selectedPoints
	}

	/**
	 * Falls back to a default state when the value is null, so the change always has a state to
	 * work on.
	 */
	private fun MutableLiveData<SytaVelNewClientViewState>.applyStateChange(change: (state: SytaVelNewClientViewState) -> SytaVelNewClientViewState) {
		val state = value ?: SytaVelNewClientViewState()
		value = change(state)
	}

	/**
	 * Every loaded point starts unconnected.
	 */
	private fun setPoints(data: MutableLiveData<SytaVelNewClientViewState>, points: List<SytaVelPointDto>) {
		data.applyStateChange {
			it.copy(data = points.map { SytaVelPointItemModel(it, false) })
		}
	}

	private fun updateValidation() {
		validation.value = validate(getState().value)
	}



	/**
	 * A null state gives true for all the empty flags and false for both incorrect flags. A null
	 * phone skips the phone check, so its incorrect flag is false. Blank text such as "  " counts
	 * as empty.
	 */
	private fun validate(state: SytaVelNewClientViewState?): EmployeeFormErrors {
		return EmployeeFormErrors(
			isEmptyName = state?.name.isNullOrBlank(),
			isEmptyPhoneNumber = state?.phone.isNullOrBlank(),
			isIncorrectPhoneNumber = state?.phone?.let { ValidationUtils.isInvalidPhone(it) } ?: false,
			isEmptyEmail = state?.email.isNullOrBlank(),
			isIncorrectEmail = state?.email?.let { EmailValidator2.isInvalidEmail(it) } ?: false)

	}

	/**
	 * isLoading is set before validating, so errors from a failed submit show up at once. Invalid
	 * input returns with no request sent.
	 */
	@Suppress("MemberVisibilityCanBePrivate")
	fun submitNewClient() {
		isLoading.value = true
		val errors = validate(getState().value)
		validation.value = errors
		if (errors.isValid.not()) return

		val isSendAuthCodeEmail = getState().value?.isSendAuthCodeEmail ?: false
		val name = getState().value?.name.orEmpty()
		val phone = getState().value?.phone.orEmpty()
		val email = getState().value?.email.orEmpty()

		val disposable = sytaVelInteractor
			.createEmployee(UserRegistrationRequest(isSendAuthCodeEmail, name, phone, email))
			.applySingleSchedulers()
			.doOnSubscribe { sendEvent(NewClientEvent.SaveChangesLoadingEvent) }
			.subscribe({
				// The returned id is kept in the state before the points are attached with it; a
				// null id is sent as an empty string.
				getState().value = getState().value?.copy(id = it)
				attachEmployeesToPoints(selectedPointsLive.value.orEmpty(), it.orEmpty())
			}, { throwable ->
				val error = ApiError.create(throwable)
				warnThrowableMessage(throwable = throwable, message = "loadEmployees failed")
				sendEvent(NewClientEvent.ErrorNewEmployeeEvent(error.getDetailMessage().orEmpty()))
			})
		addSubscription(disposable)
	}

	fun loadRetailPoints() {
		val disposable = sytaVelInteractor.getRetailPoints()
			.applySingleSchedulers()
			.doOnSubscribe { sendEvent(NewClientEvent.LoadingEvent) }
			.subscribe({ response ->
				sendEvent(NewClientEvent.LoadingHiddenEvent)
				// The points are sorted by name before they are wrapped. Copying them into
				// pointStates afterwards lets later toggles start from the loaded list.
				setPoints(getState(), response.sortedWith { p1, p2 -> compareValues(p1.name, p2.name) })
				copyStatePoints(getState())
			}, {
				warnThrowableMessage(throwable = it, message = "loadRetailPoints failed")
				sendEvent(NewClientEvent.ErrorNewEmployeeEvent(it.message ?: "no message"))
			})
		addSubscription(disposable)

	}

	/**
	 * The item list changes first, then the checked-point list.
	 */
	fun onPointChecked(sytaVelPointState: SytaVelPointItemModel, isChecked: Boolean) {
		updatePointSelection(sytaVelPointState, isChecked)
		updateSelectedPoints(sytaVelPointState, isChecked)
	}

	fun onEmailChanged(email: String) {
		getState().value = getState().value?.copy(email = email)
		updateValidation()
	}

	/**
	 * No revalidation here, because validate does not check this flag.
	 */
	fun onSendAuthCodeEmailChanged(isChecked: Boolean) {
		getState().value = getState().value?.copy(isSendAuthCodeEmail = isChecked)
	}

	fun onNameChanged(name: String) {
		getState().value = getState().value?.copy(name = name)
		updateValidation()
	}


	fun onPhoneChanged(phone: String) {
		getState().value = getState().value?.copy(phone = phone)
		updateValidation()
	}

	fun getValidation(): LiveData<EmployeeFormErrors?> = validationState

}
