/*
 * Two callbacks that implementers receive when shown and when hidden.
 */
package app.feature.base

interface Lifecycle2 {

	fun onShow()

	fun onHide()

}
