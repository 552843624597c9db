/*
 * Enum of currencies, each matched by its type code string.
 */
package app.deposit

enum class Currency2(val type: String) {
    RUB("RUR"),
    CNY("CNY"),
    USD("USD"),
    EUR("EUR"),
    UZS("UZS"),
    KZT("KZT"),
    BYN("BYN"),
    KGS("KGS"),
    AMD("AMD"),
    AZN("AZN"),
    TRY("TRY"),
    GEL("GEL"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Matches on type, not on the constant name, so "RUB" and "RUR" both give RUB, while null
         * or an unmatched code such as "XYZ" gives UNKNOWN.
         */
        fun fromCode(type: String?): Currency2 {
            // "RUB" is stored under the legacy code "RUR"
            val typeFixed = if (type == "RUB") "RUR" else type
            return values().firstOrNull { it.type == typeFixed } ?: UNKNOWN
        }
    }
}
