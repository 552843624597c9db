/*
 * Holds a new-employee form as state, revalidates it on each field change and, on submit, posts a
 * registration request through the API and reports the outcome as events. Setters copy the current
 * state, so init must seed it. formState carries the field errors, and loading decides whether
 * they reach validationState.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import androidx.lifecycle.MutableLiveData

import dto.UserRegistrationRequest

import app.api.EvmeRenApi

import app.logging.warnThrowableMessage

import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.thirdstep.EmployeeEvent
import welrera.ru.commonapp.ui.sytavel.thirdstep.EmployeeFormErrors
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelNewEmployeeState
import welrera.ru.commonapp.ui.sytavel.utils.combine
import welrera.ru.commonapp.ui.sytavel.utils.isInvalidPhone
import welrera.ru.utils.EmailValidator2
import welrera.ru.utils.applyObservableSchedulers

import ru.welrera.core.network.error.ApiError

class EmployeeViewModel(
    private val sytaVelInteractor: EvmeRenApi
) : BaseViewModel<EmployeeEvent, SytaVelNewEmployeeState>() {

    private val formState = MutableLiveData<EmployeeFormErrors>()
    private val loading = MutableLiveData(false)

    // Form errors are exposed only once a submit has been attempted
    val validationState = formState.combine(loading) { state, isLoading ->
        state.takeIf { isLoading == true }
    }

    /**
     * Seeding is required because the setters use ?.copy, which does nothing while the state is
     * null.
     */
    init {
        getState().value = SytaVelNewEmployeeState()
        formState.value = EmployeeFormErrors()
    }

    private fun validate(state: SytaVelNewEmployeeState?): EmployeeFormErrors {
        // Arguments are positional and must keep the EmployeeFormErrors constructor order; blank
        // and format flags are separate, so phone "123" gives blank false and invalid true, while
        // a null state is blank everywhere and invalid nowhere.
        return EmployeeFormErrors(
            state?.name.isNullOrBlank(),
            state?.phone.isNullOrBlank(),
            state?.phone?.isInvalidPhone() ?: false,
            state?.email.isNullOrBlank(),
            state?.email?.let { EmailValidator2.isInvalidEmail(it) } ?: false
        )
    }

    private fun refreshValidation() {
        formState.value = validate(getState().value)
    }

    fun submitEmployee() {
        // Set before validating so that validationState starts passing errors through.
        loading.value = true
        val errors = validate(getState().value)
        formState.value = errors
        if (!errors.isValid) return
        // Closed is sent before the request starts, so the result arrives through later events.
        sendEvent(EmployeeEvent.Closed)

        attach(
            sytaVelInteractor.createEmployee(
                UserRegistrationRequest(
                    isSendAuthCodeEmail = getState().value?.isSendAuthCodeEmail ?: false,
                    fullName = getState().value?.name.orEmpty(),
                    phone = getState().value?.phone.orEmpty(),
                    email = getState().value?.email.orEmpty(),
                )
            )
                .applyObservableSchedulers()
                .subscribe(
                    {
                        // The returned id is stored in state and passed back, empty when null.
                        getState().value = getState().value?.copy(id = it)
                        sendEvent(EmployeeEvent.BackToThirdStep(it.orEmpty()))
                    },
                    {
                        // A missing detail message becomes an empty string in the failure event.
                        val message = ApiError.create(it).detailMessage
                        warnThrowableMessage(it, "loadEmployees failed")
                        sendEvent(EmployeeEvent.FailedEmployeeCreation(message ?: ""))
                    }
                )
        )
    }

    fun setName(name: String) {
        getState().value = getState().value?.copy(name = name)
        refreshValidation()
    }

    fun setPhone(phone: String) {
        getState().value = getState().value?.copy(phone = phone)
        refreshValidation()
    }

    fun setEmail(email: String) {
        getState().value = getState().value?.copy(email = email)
        refreshValidation()
    }

    /**
     * No revalidation, since agreement is not among the checked fields.
     */
    fun setAgreed(agreed: Boolean) {
        getState().value = getState().value?.copy(isSendAuthCodeEmail = agreed)
    }
}
