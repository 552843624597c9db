package app.chat.model

/**
 * What a message control does when pressed: open a link, call the API, or open a screen (layer).
 */
enum class LinkType(val value: String) {
    LINK("Link"),
    API("Api"),
    LAYER("Layer"),
    UNKNOWN("Unknown");

    companion object {
        fun fromValue(value: String?): LinkType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
