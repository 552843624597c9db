/*
 * Base for runnables that carry a mutable submission time and a task context.
 */
package app.dispatch2

internal abstract class TimedTask(
    @JvmField var submissionTime: Long = 0L,
    @JvmField var taskContext: TaskContext = DispatcherDefaults.defaultTaskContext
) : Runnable
