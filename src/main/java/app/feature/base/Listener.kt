/*
 * Single callback for reacting to a dismissal.
 */
package app.feature.base

interface Listener {

	fun onDismiss()

}
