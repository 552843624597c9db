/*
 * Declares a single no-argument complete() callback that returns nothing.
 */
package app.calendar

interface CompletionListener {
    fun complete()
}
