/*
 * Immutable snapshot of the new-employee form: the id from createEmployee, the entered name, phone
 * and email, the send-auth-code flag and the point items. Every field defaults to null or false,
 * so an empty form is a valid starting state.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.newClient

import app.payment.points.SytaVelPointItemModel
import welrera.ru.baseComponent.mvvm.ViewState

data class SytaVelNewClientViewState(val id: String? = null,
                                      val name: String? = null,
                                      val phone: String? = null,
                                      val email: String? = null,
                                      val isSendAuthCodeEmail: Boolean = false,
                                      val data: List<SytaVelPointItemModel>? = null) : ViewState {

	override fun toString(): String
		= "SytaVelNewClientViewState(id=$id, name=$name, phone=$phone, email=$email, isSendAuthCodeEmail=$isSendAuthCodeEmail, data=$data)"
}
