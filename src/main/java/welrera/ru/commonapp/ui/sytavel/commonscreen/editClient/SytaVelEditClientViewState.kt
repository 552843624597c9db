/*
 * Holds the edit-client screen state: the point list, the employee's id, name, phone, email and
 * authorization code. All of these are null by default.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.editClient

import welrera.ru.baseComponent.mvvm.ViewState
import app.payment.points.SytaVelPointItemModel

data class SytaVelEditClientViewState(
    val data: List<SytaVelPointItemModel>? = null,
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val authorizationCode: String? = null,
    private var isOnlyEmployee: Boolean = false
) : ViewState
