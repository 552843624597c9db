/*
 * Exposes a Tracker through a method named getNavigator.
 */
package injection

import app.tracking.Tracker

interface DebugNavigationProvider {
  fun getNavigator(): Tracker
}
