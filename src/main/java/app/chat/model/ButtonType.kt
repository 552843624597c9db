package app.chat.model

/**
 * How a message control is drawn.
 */
enum class ButtonType(val value: String) {
    BUTTON("Button"),
    LINK("Link"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Matching ignores case, so "button" gives BUTTON; null or any other text gives UNKNOWN.
         */
        fun fromValue(value: String?): ButtonType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
