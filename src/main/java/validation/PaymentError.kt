package validation

/**
 * Errors the B2B QR payment screen shows in a banner.
 */
enum class PaymentError {
    InsufficientMoney,
    Purpose,
}
