/*
 * Produces the CharSequence text displayed for one element of type T.
 */
package app.sbp.view

interface ElementTextFormatter<T> {
    fun format(element: T): CharSequence
}
