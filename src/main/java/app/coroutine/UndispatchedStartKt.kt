/*
 * Runs a coroutine body directly on the calling thread until it first suspends, without
 * dispatching. startCoroutineUndispatched reports the outcome to a completion continuation.
 * startUndispatchedOrReturn instead returns a value or COROUTINE_SUSPENDED to its caller, or
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
        receiver: R,
        completion: Continuation<T>
) {

    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Installs the context's thread-local elements for the body, and the finally block
        // restores the previous state even if the body throws.
        val threadStateToRecover = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, threadStateToRecover)
        }
    } catch (e: Throwable) {
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // A result that is not the suspension marker means the body finished synchronously, so the
    // completion is resumed here. Otherwise the body resumes it later.
    if (result !== COROUTINE_SUSPENDED) {

        @Suppress("UNCHECKED_CAST")
        probeCompletion.resumeWith(Result.success(result as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    var result: Any?
    try {
        @Suppress("UNCHECKED_CAST")
        result = (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e) // Treat the exception as if it was resumeWithException(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED // early return on suspension -- no changes
    val state = makeCompletingOnce(result)
    // Children may still be running, so the caller sees suspension until they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}
