/*
 * Screen state: employee rows, null by default, and the button's active flag.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import welrera.ru.baseComponent.mvvm.ViewState

data class SytaVelEmployeesState(
    val employees: List<CommonEmployeeState>? = null,
    val activeButton: Boolean = false
) : ViewState
