/*
 * A Job-backed deferred that is completed by hand through makeCompleting, with values read back
 * through unchecked casts.
 */
package kotlinx.coroutines

internal class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {

    init { initParentJob(parent) }

    /**
     * Cancellation moves straight to completion, since no coroutine body has to run to finish the
     * job.
     */
    override val onCancelComplete: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedExceptionally(exception))
    override fun complete(value: T): Boolean =
        makeCompleting(value)
}
