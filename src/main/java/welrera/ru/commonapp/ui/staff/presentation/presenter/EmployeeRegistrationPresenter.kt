/*
 * Drives an employee invitation form. The update functions mutate the invitation data held in the
 * LiveData state and push a freshly derived validation snapshot into formState. submit switches on
 * the empty-field and phone/email checks, asks the view to focus the first failing field, and
 * sends the invite request only when the snapshot is valid. A successful invite stores the
 * returned confirmation id, which confirmSms later sends along with the SMS code, so confirmSms
 * relies on a prior successful submit.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

import androidx.lifecycle.MutableLiveData
import app.ecp.InviteEmployeeViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationEvent
import welrera.ru.commonapp.ui.sytavel.firststep.EmployeeField
import welrera.ru.commonapp.ui.sytavel.firststep.EmployeeInvitationData
import welrera.ru.commonapp.ui.sytavel.firststep.InvitationDataValidationState
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import welrera.ru.utils.EmailValidator2
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import requests.InviteEmployeeRequest
import ru.welrera.core.network.error.ApiError
import app.di5.StaffRepository

class EmployeeRegistrationPresenter(
    private val staffInteractor: StaffRepository,
    private val accountContext: AccountState
) : BaseViewModel<InvitationEvent, InviteEmployeeViewState>() {

    /**
     * Holds the latest validation snapshot. It is public and mutable here, and getFormState
     * exposes the same flow read-only.
     */
    val formState = MutableStateFlow(InvitationDataValidationState())
    /**
     * Gates the empty-field checks and the phone and email format checks. Only submit sets it, and
     * nothing shown resets it to false.
     */
    private val validationEnabled = MutableStateFlow(false)
    /**
     * Set only by a successful invite response and read by confirmSms.
     */
    private var confirmationId: String = ""

    init {
        // Starts the LiveData with a default state so the !! reads of state.value in the update
        // functions and submit have a value.
        state.value = InviteEmployeeViewState()
    }

    // Each field update stores the value and re-derives the validation state.
    // validationEnabled stays false until the first submit, so empty fields
    // show no errors before that.
    fun updateSecondName(secondName: String) {
        state.updateEmployeeRegistrationData { middleName = secondName }
        formState.value = state.value!!.data.toFormState()
    }

    fun updatePosition(position: String) {
        state.updateEmployeeRegistrationData { employeePosition = position }
        formState.value = state.value!!.data.toFormState()
    }

    fun updateName(name: String) {
        state.updateEmployeeRegistrationData { this.name = name }
        formState.value = state.value!!.data.toFormState()
    }

    fun updateLastName(lastName: String) {
        state.updateEmployeeRegistrationData { this.lastName = lastName }
        formState.value = state.value!!.data.toFormState()
    }

    fun updateBirthDate(birthDate: String) {
        state.updateEmployeeRegistrationData { this.birthDate = birthDate }
        formState.value = state.value!!.data.toFormState()
    }

    fun updateBirthPlace(birthPlace: String) {
        state.updateEmployeeRegistrationData { this.birthPlace = birthPlace }
        formState.value = state.value!!.data.toFormState()
    }

    fun updateEmail(email: String) {
        state.updateEmployeeRegistrationData { this.email = email }
        formState.value = state.value!!.data.toFormState()
    }

    fun updatePhone(phone: String) {
        state.updateEmployeeRegistrationData { this.phone = phone }
        formState.value = state.value!!.data.toFormState()
    }

    /**
     * Runs the change block on the existing data object in place, then wraps that same instance in
     * a shallow copy of the view state. The new state object is what makes LiveData notify
     * observers, since the data reference itself does not change.
     */
    private fun MutableLiveData<InviteEmployeeViewState>.updateEmployeeRegistrationData(
        changeBlock: EmployeeInvitationData.() -> Unit
    ) {
        setNewState {
            val registrationData = data
            registrationData.changeBlock()
            copy(data = registrationData)
        }
    }

    private fun MutableLiveData<InviteEmployeeViewState>.setNewState(
        block: InviteEmployeeViewState.() -> InviteEmployeeViewState
    ) {
        // Falls back to a fresh default state if the LiveData holds null, so the block always
        // receives a receiver.
        value = (value ?: InviteEmployeeViewState()).block()
    }

    fun submit() {
        validationEnabled.value = true
        // Recomputes the snapshot after enabling validation, because before that the empty, phone
        // and email checks all return false.
        with(state.value!!.data.toFormState()) {
            formState.value = this

            // Only the first failing field in this order gets focus. For example, an empty name
            // plus an invalid email focuses NAME only, and an invalid last name beats both.
            if (isEmptyEmployeeLastName || isNotValidEmployeeLastName) {
                this@EmployeeRegistrationPresenter.sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.LASTNAME))
            } else if (isEmptyEmployeeName || isNotValidEmployeeName) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.NAME))
            } else if (isNotValidEmployeeSecondName) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.SECOND_NAME))
            } else if (isNotValidEmployeePosition) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.POSITION))
            } else if (isEmptyEmployeeBirthDate) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.BIRTH_DATE))
            } else if (isEmptyEmployeeBirthPlace || isNotValidEmployeeBirthPlace) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.BIRTH_PLACE))
            } else if (isEmptyEmployeePhone || isNotValidEmployeePhone) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.PHONE))
            } else if (isEmptyEmployeeEmail || isNotValidEmployeeEmail) {
                sendEvent(InvitationEvent.InvitationFieldFocus(EmployeeField.EMAIL))
            }
            // The failure event is sent after any focus event, and no request is made.
            if (!isValid) {
                sendEvent(InvitationEvent.EmployeeInvitationValidationFailed)
                return
            }
        }

        // Reads the data again outside the with-block. A null state ends submit quietly without an
        // event.
        val data = state.value?.data ?: return

        staffInteractor.inviteEmployee(
            InviteEmployeeRequest(
                data.name,
                data.lastName,
                data.middleName,
                data.employeePosition,
                data.phone,
                data.email,
                data.birthDate,
                data.birthPlace
            )
        )
            .applyObservableSchedulers()
            .subscribe({
                // Kept for confirmSms. The success event carries the account's phone and the same
                // id so the SMS step can be shown.
                confirmationId = it
                sendEvent(InvitationEvent.InvitationSuccessSmsShowing(accountContext.phone, it))
            }, {
                // Only an ApiError contributes display text. Any other throwable yields a failure
                // event with a null message.
                val exception = (it as? ApiError)?.defaultText
                sendEvent(InvitationEvent.InvitationFailed(exception))
                warnThrowable(it)
            }).attach()
    }

    /**
     * The arguments are positional, so their order must match the constructor parameters of
     * InvitationDataValidationState. Swapping two lines would silently move flags between fields.
     * The birth place is the only text check that passes true for special symbols.
     */
    private fun EmployeeInvitationData.toFormState(): InvitationDataValidationState {
        return InvitationDataValidationState(
            isNotValidText(name),
            isEmptyEmployeeName(),
            isEmptyEmployeeLastName(),
            isNotValidText(lastName),
            isNotValidText(middleName),
            isNotValidText(employeePosition),
            isEmptyEmployeeBirthDate(),
            isEmptyEmployeeBirthPlace(),
            isNotValidText(birthPlace, true),
            isEmptyEmployeePhone(),
            isNotValidEmployeePhone(),
            isEmptyEmployeeEmail(),
            isNotValidEmployeeEmail(),
        )
    }

    /**
     * All six empty checks share isEmptyEmployeeNameValidate despite its name. A null value counts
     * as not empty.
     */
    private fun EmployeeInvitationData.isEmptyEmployeeName() = isEmptyEmployeeNameValidate(name)

    private fun EmployeeInvitationData.isEmptyEmployeeLastName() =
        isEmptyEmployeeNameValidate(lastName)

    private fun EmployeeInvitationData.isEmptyEmployeePhone() = isEmptyEmployeeNameValidate(phone)

    private fun EmployeeInvitationData.isEmptyEmployeeEmail() = isEmptyEmployeeNameValidate(email)

    private fun EmployeeInvitationData.isEmptyEmployeeBirthDate() =
        isEmptyEmployeeNameValidate(birthDate)

    private fun EmployeeInvitationData.isEmptyEmployeeBirthPlace() =
        isEmptyEmployeeNameValidate(birthPlace)

    // Empty-field errors show only once the user has tried to submit
    private fun isEmptyEmployeeNameValidate(value: String?) =
        validationEnabled.value && value != null && value.isEmpty()

    // Inline format hints — live on the field regardless of whether validation was attempted
    private fun EmployeeInvitationData.isNotValidText(text: String?, allowSpecialSymbols: Boolean = false) =
        !text.isNullOrEmpty() && ValidationUtils.hasForbiddenSymbols(text, allowSpecialSymbols)

    /**
     * Unlike the text checks, phone and email format errors stay hidden until the first submit.
     */
    private fun EmployeeInvitationData.isNotValidEmployeePhone() =
        validationEnabled.value && ValidationUtils.isInvalidPhone(phone)

    private fun EmployeeInvitationData.isNotValidEmployeeEmail() =
        validationEnabled.value && EmailValidator2.isInvalidEmail(email)

    /**
     * Sends the entered code with the stored confirmation id. A completed call reports success,
     * and every error goes to onSubmitError.
     */
    fun confirmSms(smsCode: String) {
        staffInteractor.confirmSmsCode(smsCode, confirmationId)
            .applyCompletableSchedulers()
            .subscribe({
                sendEvent(InvitationEvent.InvitationConfirmingSucceed)
            }, this::onSubmitError).attach()
    }

    /**
     * Only a wrong-code ApiError touches the attempt counter, and other errors leave it unchanged.
     * Trace: with the counter at 4, a wrong code raises it to 5, the event is sent with true, and
     * the counter is reset to 0, so the next cycle starts again from the first attempt.
     */
    private fun onSubmitError(throwable: Throwable) {
        if (throwable is ApiError &&
            throwable.exceptionType == "SmsWrongCode"
        ) {
            state.value = state.value?.copy(
                smsEnterCounter = (state.value?.smsEnterCounter ?: 0) + 1
            )

            sendEvent(
                InvitationEvent.InvitationSMSCodeWrong(
                    (state.value?.smsEnterCounter ?: 0) >= 5
                )
            )

            if ((state.value?.smsEnterCounter ?: 0) >= 5) {
                state.value = state.value?.copy(smsEnterCounter = 0)
            }

        } else {
            sendEvent(InvitationEvent.InvitationConfirmingFailed)
        }
    }

    /**
     * Read-only view of formState for observers that should not write to it.
     */
    fun getFormState(): StateFlow<InvitationDataValidationState> = formState.asStateFlow()

    companion object
}
