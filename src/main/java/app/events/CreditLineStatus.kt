/*
 * Credit line statuses, each tied to the exact string the server uses. toString gives back that
 * string, so it round-trips through CreditLineBase.status.
 */
package app.events

enum class CreditLineStatus(private val creditLineStatus: String) {
    ISSUED("Issued"),
    SIGNED("Signed"),
    CLOSED("Closed"),
    OFFERED("Offered"),
    EXPIRED("Expired"),
    REJECTED("Rejected"),
    SOFT_REJECTED("SoftRejected"),
    INTEGRATION_ERROR("IntegrationError"),
    NONE("None");

    override fun toString(): String {
        return creditLineStatus
    }

    companion object {
        /**
         * Linear, case-sensitive scan. "SoftRejected" gives SOFT_REJECTED, while "softrejected" or
         * an empty string gives NONE.
         */
        fun fromStatus(status: String): CreditLineStatus {
            for (creditStatus in CreditLineStatus.values()) {
                if (creditStatus.creditLineStatus == status) {
                    return creditStatus
                }
            }
            return NONE
        }
    }
}
