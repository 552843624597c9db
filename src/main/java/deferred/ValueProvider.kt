package deferred

/** Hands out the value of a DeferredSource once it is ready. */
fun interface ValueProvider<T> {
    fun get(): T
}
