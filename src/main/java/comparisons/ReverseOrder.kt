/*
 * Singleton comparator that calls compareTo on the second value; reversing it gives NaturalOrder
 * back.
 */
package comparisons

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
