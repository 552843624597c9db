package app.c2g

/**
 * Both identifiers are nullable, so callers must handle either being absent.
 */
data class C2gPaymentConfirmResponse(
    @F1.c("OperationId")
    val operationId: String?,
    @F1.c("TransactionId")
    val transactionId: String?
)
