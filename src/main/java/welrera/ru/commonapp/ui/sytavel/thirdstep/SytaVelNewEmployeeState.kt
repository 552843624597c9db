/*
 * View state with an optional id, name, phone and email, and isSendAuthCodeEmail false by default.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import welrera.ru.baseComponent.mvvm.ViewState

data class SytaVelNewEmployeeState(
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val isSendAuthCodeEmail: Boolean = false
) : ViewState
