/*
 * Throwable that carries an error category and an optional commission value alongside the message;
 * it extends Throwable directly, not Exception.
 */
package app.commission2

class CommissionCalculationException(
    message: String?,
    val commissionErrorType: CommissionErrorType,
    val commission: Double?
) : Throwable(message) {

    enum class CommissionErrorType(val serverName: String) {
        USER_IS_NOT_SIGNER("UserIsNotSigner"),
        ACCOUNT_NOT_FOUND("AccountNotFound"),
        CALCULATE_ERROR("CalculateError"),
        NOT_ENOUGH_BALANCE("NotEnoughBalance"),
        UNKNOWN("");

        companion object {
            /**
             * Returns the constant whose serverName equals the input exactly and case-sensitively,
             * so null or any unmatched text falls back to UNKNOWN, e.g. "notenoughbalance" gives
             * UNKNOWN.
             */
            fun fromServerName(serverName: String?): CommissionErrorType {
                enumValues<CommissionErrorType>().forEach {
                    if (serverName == it.serverName) {
                        return it
                    }
                }
                return UNKNOWN
            }
        }
    }
}
