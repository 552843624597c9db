/*
 * A task context that carries only a task mode, and whose afterTask does nothing.
 */
package app.dispatch2

internal class TaskModeContext(override val taskMode: Int) : TaskContext {

    override fun afterTask() {
    }
}
