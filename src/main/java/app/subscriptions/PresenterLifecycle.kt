/*
 * Declares start and stop callbacks that a presenter implementation receives.
 */
package app.subscriptions

interface PresenterLifecycle {
    fun onStart()
    fun onStop()
}
