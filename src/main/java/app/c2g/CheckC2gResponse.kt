package app.c2g

/**
 * The operationId field is nullable, so callers must handle a response without one.
 */
data class CheckC2gResponse(
    @F1.c("OperationId") val operationId: String?
)
