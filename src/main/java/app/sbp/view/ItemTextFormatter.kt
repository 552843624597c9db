/*
 * Turns one item of type T into CharSequence text through formatItem.
 */
package app.sbp.view

interface ItemTextFormatter<T> {
    fun formatItem(item: T): CharSequence
}
