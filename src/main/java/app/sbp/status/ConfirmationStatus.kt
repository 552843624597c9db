package app.sbp.status

/**
 * State of a C2G charge payment: what the comet events and the payment request report, and what the
 * charge screen shows.
 */
enum class ConfirmationStatus {
    Pending,
    Completed,
    Failed,
    VerificationCodeFailed,
    VerificationCodeAbsTimeout,
}
