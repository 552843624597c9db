/*
 * Lets a coroutine suspend on a Google Play services Task: a task that has already finished is
 * resolved at once, and otherwise a completion listener resumes the suspended continuation.
 */
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 */
public suspend fun <T> Task<T>.await(): T = await(this, null)

// ================================= Implementation =================================

private suspend fun <T> await(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (task.isComplete) {
        // The exception is checked before isCanceled, so a failed task rethrows its own error
        // rather than a cancellation.
        val e = task.exception
        return if (e == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    }

    // The listener runs on DirectExecutor, so the continuation resumes on whichever thread
    // completes the task.
    return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        task.addOnCompleteListener(DirectExecutor, OnCompleteListener<T> { task2 ->
            val e = task2.exception
            if (e == null) {
                if (task2.isCanceled) {
                    // A cancelled task cancels the waiting coroutine, in line with the
                    // CancellationException thrown on the fast path.
                    cont.cancel()
                } else {
                    cont.resume(task2.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        })

        // The public await passes null, so this hook is skipped there; when a source is given,
        // cancelling the coroutine also cancels that token source.
        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
