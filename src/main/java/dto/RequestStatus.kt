/*
 * Lists request statuses together with their wire strings.
 */
package dto

enum class RequestStatus(val value: String?) {
    NEW("new"), IN_PROGRESS("in_progress"), ENABLED("enabled"), FAILED("failed"),
    REJECTED("rejected"), UNKNOWN(null);

    companion object {
        /**
         * Strings that match no value, such as "done", fall back to UNKNOWN, whose value is null.
         */
        fun fromValue(value: String): RequestStatus {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
