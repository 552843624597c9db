package kotlinx.coroutines

/**
 * Creates a [CompletableDeferred] instance.
 *
 * @param parent an optional parent job.
 */
public fun <T : Any> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)

/**
 * Completes this deferred with the given [Result].
 *
 * If [Result] is a success, delegates to [CompletableDeferred.complete],
 * otherwise - [CompletableDeferred.completeExceptionally].
 */
@ExperimentalCoroutinesApi
public fun <T : Any> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean = result.fold(
    onSuccess = { complete(it) },
    onFailure = { completeExceptionally(it) }
)
