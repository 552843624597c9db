/*
 * Starts a coroutine through its context's dispatcher in cancellable mode. If the start itself
 * throws, the completion receives the failure and the exception still propagates to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is built without interception and then wrapped by the context's
        // interceptor, so resuming it with Unit runs the body on the dispatcher and passes
        // onCancellation along.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
                Result.success(Unit), onCancellation
        )
    } catch (e: Throwable) {
        resumeWithFailureAndRethrow(completion, e)
    }
}

public fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) =
        try {
            // Same start path for a continuation that already exists, with failures reported to
            // the separate completion argument.
            intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithFailureAndRethrow(completion, e)
        }

// Hands the failure to the completion, then rethrows it to the caller
private fun resumeWithFailureAndRethrow(completion: Continuation<*>, e: Throwable): Nothing {
    completion.resumeWith(Result.failure(e))
    throw e
}
