/*
 * Declares a single callback that is told when a dismissal happens.
 */
package app.dispatch

interface IntentCallback {
    fun onDismiss()
}
