/*
 * Names the known operation result codes, with UNKNOWN taking the constructor's default code.
 */
package payment.model

enum class OperationStatus(val statusCode: String = "") {
    SUCCESS("RQ00000"),
    OPERATION_FAILED("RQ05022"),
    INACTIVE_LINK("RQ05027"),
    UNKNOWN
}
