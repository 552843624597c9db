package app.analytics6

/**
 * Callbacks for a command outcome: descriptor, cancellation, or error text.
 */
interface CommandListener {

    fun onCommand(command: Descriptor)

    fun onCancel()

    fun onError(error: String)

    /** Reports an analytics event; the name the screens track events by. */
    fun track(event: Descriptor) = onCommand(event)

}
