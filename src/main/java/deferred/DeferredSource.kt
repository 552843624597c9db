package deferred

/**
 * A value that may become available later. Handlers passed to whenReady are called with a
 * ValueProvider once the value is ready (at once, if it already is).
 */
interface DeferredSource<T> {

    fun whenReady(handler: ReadyHandler<T>)

    fun interface ReadyHandler<T> {
        fun onReady(provider: ValueProvider<T>)
    }
}
