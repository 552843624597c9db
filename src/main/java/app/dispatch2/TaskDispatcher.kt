/*
 * A coroutine dispatcher that sends every runnable to the shared scheduler with the dispatch task
 * context. Normal dispatch passes false as the last argument, and dispatchYield passes true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism

internal object TaskDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, runnable: Runnable) {
        DefaultScheduler.scheduler.dispatchRunnable(
            runnable,
            DispatcherDefaults.dispatchTaskContext,
            false
        )
    }

    override fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
        DefaultScheduler.scheduler.dispatchRunnable(
            runnable,
            DispatcherDefaults.dispatchTaskContext,
            true
        )
    }

    /**
     * The value is checked first. Any parallelism at or above DEFAULT_PARALLELISM returns this
     * dispatcher itself, while smaller values get the base-class limited view.
     */
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()

        return if (parallelism >= DispatcherDefaults.DEFAULT_PARALLELISM) {
            this
        } else {
            super.limitedParallelism(parallelism)
        }
    }
}
