/*
 * Maps approval status strings to enum constants.
 */
package approval

enum class ApprovalStatus(val value: String) {
    ACCEPTED("Accepted"),
    REJECTED("Rejected"),
    TIMEOUT("TimedOut"),
    NOT_DEFINED("Not defined");

    companion object {

        /**
         * Matches name case-sensitively against each value, e.g. "TimedOut" gives TIMEOUT; any
         * other string, including "timeout", gives NOT_DEFINED.
         */
        fun fromValue(name: String): ApprovalStatus {
            for (e in values()) {
                if (e.value == name) {
                    return e
                }
            }
            return NOT_DEFINED
        }
    }
}
