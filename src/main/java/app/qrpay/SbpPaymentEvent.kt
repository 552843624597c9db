/*
 * SBP payment events; each carries the action text that QrPayEvent reports as its name.
 */
package app.qrpay

enum class SbpPaymentEvent(
    val action: String
) {
    SBP_PAYMENT_CHOSEN(action = "PayIn Method Chosen"),
    SBP_PAYMENT_BANK_SELECTED(action = "PayIn Mobile Bank Selected"),
    SBP_PAYMENT_LINK_SHARE(action = "PayIn Mobile Share Selected")
}
