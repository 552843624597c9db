package payment.model

/**
 * Result of plugging card payment into a retail point: the service's response, kept apart from
 * the other plug results so that its point id can be told from theirs.
 */
data class PaymentResult(
    val response: SytaVelRequestResponse?
)
