/*
 * Pairs a company employee record with the switch state shown for it.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import dto.CompanyEmployeesDto

data class CommonEmployeeState(
    val employeer: CompanyEmployeesDto,
    val isAttached: Boolean
)
