package app.notice

/**
 * fromValue ignores case and takes the first match, so values must differ by more than case.
 */
enum class ButtonType(private val value: String) {
    REPLACEMENT("Replacement"),
    LINK("Link"),
    CLOSE("Close"),
    NONE("None");

    companion object {
        /** Case-insensitive lookup by value; falls back to NONE when nothing matches. */
        fun fromValue(name: String): ButtonType {
            return values().firstOrNull { it.value.equals(name, ignoreCase = true) }
                ?: NONE
        }
    }

    fun getValue() = value
}
