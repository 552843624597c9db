/*
 * Credit product types, each tied to its server string, which toString returns.
 */
package app.events

enum class CreditType(val creditType: String) {
    NONE("None"),
    OVERDRAFT("Overdraft"),
    CREDIT_LINE("CreditLine"),
    MODUL_CREDIT("AlvaLix"),
    KZN("Kzn"),
    OFD_CREDIT_LINE("OfdCreditLine");

    override fun toString(): String {
        return creditType
    }

    companion object {
        /**
         * Exact, case-sensitive match on the server string; unknown or empty input gives NONE.
         */
        fun fromType(type: String): CreditType {
            for (creditType in CreditType.values()) {
                if (creditType.creditType == type) {
                    return creditType
                }
            }
            return NONE
        }
    }
}
