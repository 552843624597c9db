/*
 * Immutable on or off states of four payment-method switches, all off by default.
 */
package app.acquiring

data class PaymentMethodsSwitchersState(
    val isCardChecked: Boolean = false,
    val isQrChecked: Boolean = false,
    val isOnlineChecked: Boolean = false,
    val isModulKassaQrChecked: Boolean = false
)
