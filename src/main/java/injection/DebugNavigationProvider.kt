package injection

import tracking.Tracker

interface DebugNavigationProvider {
  /**
   * Implementers supply the Tracker handed out under the navigator name.
   */
  fun getNavigator(): Tracker
}
