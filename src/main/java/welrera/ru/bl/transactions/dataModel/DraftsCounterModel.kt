/*
 * Bundles a count, its prepared display text and a visibility flag; equality covers all three, so
 * equal text with different counts still differs.
 */
package welrera.ru.bl.transactions.dataModel

class DraftsCounterModel(
    private val elementsCount: Int,
    val elementsCountText: String,
    val counterVisible: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftsCounterModel) return false

        if (elementsCount != other.elementsCount) return false
        if (elementsCountText != other.elementsCountText) return false
        if (counterVisible != other.counterVisible) return false

        return true
    }

    override fun hashCode(): Int {
        // The count seeds the hash directly, e.g. count 3, text hash h, visible gives (31*3 +
        // h)*31 + 1.
        var result = elementsCount
        result = 31 * result + elementsCountText.hashCode()
        result = 31 * result + (if (counterVisible) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DraftsCounterModel(elementsCount=$elementsCount, elementsCountText=$elementsCountText, counterVisible=$counterVisible)"
    }
}
