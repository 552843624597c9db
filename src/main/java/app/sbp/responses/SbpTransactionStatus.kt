/*
 * Maps status strings from the wire to enum constants, falling back to UNKNOWN.
 */
package app.sbp.responses

enum class SbpTransactionStatus(private val status: String) {
    REGISTERED("Registered"),
    REJECTED("Rejected"),
    ERROR("Error"),
    UNKNOWN("Unknown");

    fun getStatus(): String {
        return status
    }

    companion object {
        fun fromValue(name: String): SbpTransactionStatus {
            // The match is exact and case-sensitive, so "Registered" gives REGISTERED while
            // "registered" gives UNKNOWN.
            return values().firstOrNull { it.getStatus() == name } ?: UNKNOWN
        }
    }
}
