/*
 * Lists the one-shot events of an employee invitation flow: field focus, invitation failure, an
 * SMS sent for a phone and request id, a wrong SMS code with an attempts-exceeded flag, validation
 * failure, confirmation success or failure, and loading.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.commonapp.ui.sytavel.firststep.EmployeeField

sealed class InvitationEvent : ViewEvent {
    data class InvitationFieldFocus(val fieldType: EmployeeField) : InvitationEvent()
    data class InvitationFailed(val errorMessage: String?) : InvitationEvent()
    data class InvitationSuccessSmsShowing(val phone: String, val requestId: String) : InvitationEvent()
    data class InvitationSMSCodeWrong(val attemptsEnterCodeExceed: Boolean) : InvitationEvent()
    data object EmployeeInvitationValidationFailed : InvitationEvent()
    data object InvitationConfirmingSucceed : InvitationEvent()
    data object InvitationConfirmingFailed : InvitationEvent()
    data object Loading: InvitationEvent()
}
