/*
 * Listener for a single selected index and for changes to a start-to-end index range.
 */
package ui.callbacks

interface IndexCallback {
    fun onIndexSelected(index: Int)

    fun onIndexRangeChanged(start: Int, end: Int)
}
