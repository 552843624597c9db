/*
 * Who wrote a document; fromValue needs an exact string match and falls back to UNKNOWN.
 */
package documents

enum class AuthorType(val value: String) {

    CLIENT("Client"),
    AGENT("Agent"),
    UNKNOWN("unknown");

    companion object {

        fun fromValue(value: String?): AuthorType =
            entries.find { type -> type.value == value } ?: UNKNOWN

    }

}
