package app.sbp.status

/**
 * Status of an SBP transfer or QR payment as the operation events report it.
 */
enum class SbpTransactionStatus(val code: String) {
    OK("OK"),
    PENDING("PENDING"),
    FAIL("FAIL"),
    REJECT("REJECT"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * A null or unmatched code becomes UNKNOWN; matching ignores case.
         */
        @JvmStatic
        fun fromCode(code: String?): SbpTransactionStatus {
            return values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
