/*
 * Orders items by the value a selector extracts from each, smallest first, delegating the
 * comparison to this package's compareValues.
 */
package comparisons

import kotlin.jvm.functions.Function1

class AscendingSelectorComparator<T>(
    private val selector: Function1<T, Comparable<*>>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            selector.invoke(o1),
            selector.invoke(o2)
        )
    }
}
