/*
 * Orders items by the selector's value, largest first, by passing the two selected values to
 * compareValues in swapped order.
 */
package comparisons

import kotlin.jvm.functions.Function1

class DescendingSelectorComparator<T>(
    private val selector: Function1<T, Comparable<*>>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            selector.invoke(o2),
            selector.invoke(o1)
        )
    }
}
