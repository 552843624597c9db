package app.dispatch2

import kotlinx.coroutines.P_2

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : TimedTask(submissionTime, taskContext) {

    override fun run() {
        // afterTask runs even when the block throws, so completion is always reported.
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[${P_2.a(block)}@${P_2.b(block)}, $submissionTime, $taskContext]"
    }
}
