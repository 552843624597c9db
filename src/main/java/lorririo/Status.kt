/*
 * Maps status strings to enum constants, and any unmatched text becomes Unknown.
 */
package lorririo

enum class Status(val status: String) {
    InProgress("InProgress"),
    Complete("Complete"),
    Failed("Failed"),
    Unknown("Unknown");

    companion object {
        /**
         * Scans the constants and compares strings exactly, so case matters: "complete" yields
         * Unknown.
         */
        fun fromStatus(status: String): Status {
            for (value in Status.values()) {
                if (value.status == status) {
                    return value
                }
            }
            return Unknown
        }
    }
}
