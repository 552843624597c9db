package app.debounce

/**
 * Receives the text once it has stopped changing for the debounce delay.
 */
internal interface DebounceCallback {
    /**
     * Notify
     *
     * @param result Result
     */
    fun onDebounced(result: String)
}
