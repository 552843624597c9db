package app.debounce

/**
 * Runnable DebounceRunnable
 *
 * @property result   Result
 * @property callback Callback
 * @constructor Create DebounceRunnable
 */
internal class DebounceRunnable(
    private val result: String,
    private val callback: DebounceCallback?
) : Runnable {
    /**
     * With a null callback, run does nothing. The watcher's initial placeholder depends on this.
     */
    @Override
    override fun run() {
        callback?.onDebounced(result)
    }
}
