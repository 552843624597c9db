package kotlinx.coroutines

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext

/**
 * @param parent an optional parent job.
 */
fun Job(parent: Job? = null): CompletableJob = A0.a(parent)

/**
 * @param cause an optional cancellation cause.
 */
fun CoroutineContext.cancel(cause: CancellationException? = null) = A0.c(this, cause)

/**
 * Registers a handler on this continuation that cancels the specified [future] on cancellation.
 */
fun CancellableContinuation<*>.cancelFutureOnCancellation(future: Future<*>) =
    z0_2.cancelFutureOnCancellation(this, future)

/**
 * Extension form of A0.e; the receiver context is its only argument.
 */
fun CoroutineContext.f() = A0.e(this)

/**
 * Same pattern for a Job receiver, forwarding to A0.f.
 */
fun Job.g() = A0.f(this)
