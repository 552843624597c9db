package app.obdator.check

enum class CheckingStatus {
    NotCheck,
    Error,
    Green,
    Yellow,
    Red;

    companion object {
        // Missing or unknown status names map to Error.
        fun fromStatus(status: String?): CheckingStatus {
            // Matching is exact and case-sensitive, so "green" also gives Error.
            return values().find { it.name == status } ?: Error
        }
    }
}
