/*
 * Maps the lowercase status strings to ProductStatus values. fromValue is case sensitive, so null
 * or any unlisted string, such as "NEW", gives UNKNOWN.
 */
package app.acquiring

enum class ProductStatus(private val status: String) {
    NEW("new"),
    IN_PROGRESS("in_progress"),
    FAILED("failed"),
    ENABLED("enabled"),
    REJECTED("rejected"),
    UNKNOWN("");

    companion object {
        private val statusMap = ProductStatus.values().associateBy { it.status }

        fun fromValue(statusName: String?): ProductStatus {
            if (statusName in statusMap.keys) {
                return statusMap[statusName]!!
            } else {
                return UNKNOWN
            }
        }
    }
}
