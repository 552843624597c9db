/*
 * Names the modes a payment screen can open in, such as new, edit, repeat or draft.
 */
package app.account

enum class PaymentScreenMode {
    NEW_PAYMENT,
    EDIT_PAYMENT,
    REPEAT_PAYMENT,
    DRAFT_PAYMENT,
    SCAN_QR_FROM_INDIVIDUAL_OFFICE
}
