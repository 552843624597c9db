/*
 * Point id and name passed to the payment methods settings screen.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods

import java.io.Serializable

data class PaymentMethodsSettingsArgs(
    val evmeRenId: String,
    val evmeRenName: String
) : Serializable
