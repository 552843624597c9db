package kotlinx.coroutines

/**
 * [Deferred] that can be completed manually.
 *
 * @param T the type of value that this deferred can hold.
 */
public interface CompletableDeferred<T> : Deferred<T> {

    /**
     * Completes this deferred exceptionally with the given [exception].
     */
    public fun completeExceptionally(exception: Throwable): Boolean

    /**
     * Completes this deferred with the given [value].
     */
    public fun complete(value: T): Boolean
}
