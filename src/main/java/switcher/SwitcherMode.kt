/*
 * The three outcomes that SwitcherModeResolver picks from the payment method switches.
 */
package switcher

enum class SwitcherMode {
    CARD_PAYMENT_ONLY_SELECTED,
    NON_CARD_PAYMENT_SELECTED,
    CARD_AND_ADDITIONAL_PAYMENTS_SELECTED
}
