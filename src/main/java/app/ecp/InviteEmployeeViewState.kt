/*
 * Holds the state for inviting an employee: the invitation data plus a counter starting at zero.
 */
package app.ecp

import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.ui.sytavel.firststep.EmployeeInvitationData

data class InviteEmployeeViewState(
    val data: EmployeeInvitationData = EmployeeInvitationData(),
    val smsEnterCounter: Int = 0,
) : ViewState
