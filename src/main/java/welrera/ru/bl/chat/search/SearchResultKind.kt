/*
 * Maps a search hit's kind string onto an enum.
 */
package welrera.ru.bl.chat.search

enum class SearchResultKind(val value: String) {
    TASK("Chat"),
    MESSAGE("Message"),
    UNKNOWN("Unknown");

    companion object {
        fun fromValue(value: String?): SearchResultKind {
            // Exact, case-sensitive match; null or an unlisted string such as "chat" gives
            // UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
