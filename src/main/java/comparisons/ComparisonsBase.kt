package comparisons

/**
 * Common base of the comparators in this package. Its companion holds the comparison rules they
 * share: null sorts before any value, and values compare in their natural order.
 */
internal open class ComparisonsBase {
    companion object {
        fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)

        fun <T : Comparable<T>> naturalOrder(): Comparator<T?> = nullsFirst(kotlin.comparisons.naturalOrder<T>())
    }
}
