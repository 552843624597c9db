/*
 * Sealed set of view events: a failed employee creation with its message, closing, and going back
 * with an id.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class EmployeeEvent : ViewEvent {
    data class FailedEmployeeCreation(val errorMessage: String) : EmployeeEvent()
    object Closed : EmployeeEvent()
    data class BackToThirdStep(val id: String) : EmployeeEvent()
}
