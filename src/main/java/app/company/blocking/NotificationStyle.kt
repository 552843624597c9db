/*
 * Maps a server style string to a style by exact, case-sensitive match; anything else falls back
 * to None.
 */
package app.company.blocking

enum class NotificationStyle(val style: String) {
    Error("Error"),
    Warning("Warning"),
    None("None");

    companion object {
        fun fromStyle(style: String): NotificationStyle = values().firstOrNull { it.style == style }
            ?: None
    }
}
