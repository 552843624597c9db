/*
 * Lists the authentication methods and parses their string names back into enum values.
 */
package auth2

enum class AuthType {
    BySms,
    ByToken,
    ByPush,
    Undefined;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "bysms" or any other unknown string
         * yields Undefined.
         */
        fun fromValue(value: String?) = when (value) {
            "BySms" -> BySms
            "ByToken" -> ByToken
            "ByPush" -> ByPush
            else -> Undefined
        }
    }
}
