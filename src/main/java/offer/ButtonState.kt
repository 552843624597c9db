package offer

/**
 * Names match ignoring case, so no two constants may differ only by case.
 */
enum class ButtonState {
    Visible,
    Invisible,
    Disabled;

    companion object {

        // Case-insensitive lookup; unmatched names fall back to Disabled
        fun fromName(name: String) = values()
            .firstOrNull { it.name.equals(name, true) }
            ?: Disabled
    }
}
