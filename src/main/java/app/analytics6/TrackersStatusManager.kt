package app.analytics6

/**
 * Tells the trackers whether they may send; asked again each time tracking is switched.
 */
interface TrackersStatusManager {
    fun isEnabled(): Boolean
}
