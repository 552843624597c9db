/*
 * Maps status strings to signing states.
 */
package signing

enum class SigningStatus(val status: String) {

    UNKNOWN("unknown"),
    REQUESTED("Requested"),
    ONSIGNING("OnSigning"),
    INPROGRESS("InProgress"),
    SIGNED("Signed"),
    EXPIRED("Expired");

    companion object {

        /**
         * Matching is exact and case-sensitive, so "signed" or any unlisted string yields UNKNOWN.
         */
        fun fromStatus(status: String): SigningStatus {
            return entries.toTypedArray().find { it.status == status } ?: UNKNOWN
        }

    }
}
