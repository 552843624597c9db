package offer

/**
 * Names match ignoring case, so no two constants may differ only by case.
 */
enum class OfferType {

    Unknown,
    Cashback,
    MastercardBonus,
    Magnit;

    companion object {

        // Case-insensitive lookup; unmatched names fall back to Unknown
        fun fromName(name: String) = values()
            .firstOrNull { it.name.equals(name, true) }
            ?: Unknown
    }
}
