/*
 * Screen state for point clients: a load status plus the employee and point lists, both null until
 * a load fills them.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

import dto.EmployeeInformationDto
import dto.SytaVelPointDto
import welrera.ru.baseComponent.mvvm.ViewState

data class ModulePayPointClientsViewState(
    val status: PointClientsState = PointClientsState.EmptyState,
    val data: List<EmployeeInformationDto>? = null,
    val listPointsData: List<SytaVelPointDto>? = null
): ViewState
