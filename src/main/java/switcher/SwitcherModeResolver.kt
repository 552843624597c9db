/*
 * Maps the four payment-method switches to one SwitcherMode, testing the card-only case first and
 * the non-card-only case second.
 */
package switcher

import app.acquiring.PaymentMethodsSwitchersState

object SwitcherModeResolver {
    /**
     * Any other combination, such as card plus QR or all switches off, falls to
     * CARD_AND_ADDITIONAL_PAYMENTS_SELECTED.
     */
    fun resolveMode(switchersState: PaymentMethodsSwitchersState): SwitcherMode =
        when {
            switchersState.isCardChecked &&
                !switchersState.isQrChecked &&
                !switchersState.isOnlineChecked &&
                !switchersState.isModulKassaQrChecked -> SwitcherMode.CARD_PAYMENT_ONLY_SELECTED
            !switchersState.isCardChecked &&
                (switchersState.isQrChecked ||
                    switchersState.isOnlineChecked ||
                    switchersState.isModulKassaQrChecked) -> SwitcherMode.NON_CARD_PAYMENT_SELECTED
            else -> SwitcherMode.CARD_AND_ADDITIONAL_PAYMENTS_SELECTED
        }
}
