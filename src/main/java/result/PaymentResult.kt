package result

/**
 * Outcome of a confirmed B2B QR payment, shown on the final stage screen.
 */
data class PaymentResult(
    val amount: Double,
    val message: String? = null,
    val sender: String? = null,
    val requisites: String? = null,
    val ndsAmount: Double? = null,
    val ndsType: String? = null,
    val comment: String? = null,
    val transactionId: String? = null,
)
