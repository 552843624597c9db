/*
 * Actions for a RenriVan button: order, activate, or hide the button.
 */
package app.renrivan

enum class RenriVanAction {
    OrderRenriVan,
    ActivateRenriVan,
    HideButton
}
