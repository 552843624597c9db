/*
 * Wraps a Runnable as a timed task and calls its context's afterTask in a finally block, so the
 * context is told the task ended even when the block throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : TimedTask(submissionTime, taskContext) {

    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[${block.classSimpleName}@${block.hexAddress}, $submissionTime, $taskContext]"
    }
}
