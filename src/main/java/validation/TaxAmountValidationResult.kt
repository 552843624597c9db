package validation

/**
 * Result of checking the entered tax (NDS) amount against the payment.
 */
enum class TaxAmountValidationResult {
    Success,
    EmptyNds,
    MoreAvailableAmount,
}
