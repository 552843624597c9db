/*
 * Attaches a CancelFutureOnCancel handler, so the Future's cancellation follows the continuation's
 * cancellation.
 */
package kotlinx.coroutines

import java.util.concurrent.Future

internal object z0_2 {
    fun cancelFutureOnCancellation(continuation: CancellableContinuation<*>, future: Future<*>) {
        continuation.invokeOnCancellation(CancelFutureOnCancel(future))
    }
}
