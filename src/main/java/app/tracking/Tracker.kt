package app.tracking

/** Told when the app goes to the background, to end what the session holds. */
interface Tracker {
    fun onAppStop()
}
