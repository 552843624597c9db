package limittype

/**
 * Kind of a tariff limit, read from the type string a limit card carries. Types the app does not
 * track come back as UNKNOWN.
 */
enum class LimitType {
    TRANSFER,
    CASH,
    PAYMENTS,
    INCOME_PAYMENTS,
    UNKNOWN;

    companion object {
        /** Matches the constant name, ignoring case; null or other text gives UNKNOWN. */
        fun from(type: String?): LimitType =
            entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
