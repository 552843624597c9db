package variant

/**
 * The parts of a tariff card, by where each stands in the tariff's header lines: the title first,
 * then the price, what the tariff includes and the note under it.
 */
class TariffVariant private constructor() {

    enum class Kind(val index: Int) {
        TITLE(0),
        PRICE(1),
        DESCRIPTION(2),
        SUBDESCRIPTION(3);

        companion object {
            /** The position of the part's line in the header lines. */
            fun getResId(kind: Kind): Int = kind.index
        }
    }
}
