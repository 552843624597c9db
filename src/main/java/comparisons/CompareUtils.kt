/*
 * Top-level entry points that forward comparison and natural-order requests to ComparisonsBase.
 */
package comparisons

fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
    return ComparisonsBase.compareValues(a, b)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T?> = ComparisonsBase.naturalOrder()
