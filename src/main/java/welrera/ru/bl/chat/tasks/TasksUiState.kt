/*
 * Models a task list as either loaded tasks with paging and typing info, or an error to recover
 * from.
 */
package welrera.ru.bl.chat.tasks

import app.chat.TypingEvent
import app.task.Task2

/**
 * Because it is sealed, a when over TasksState needs only LoadedState and ErrorState branches.
 */
sealed class TasksState {
    data class LoadedState(
        val tasks: List<Task2>,
        val isLoading: Boolean,
        val isNextPageAvailable: Boolean,
        val typingEvent: TypingEvent
    ) : TasksState()

    /**
     * Defaults to RetryLoad with a null error, so ErrorState() needs no arguments.
     */
    data class ErrorState(
        val retryAction: RetryAction = RetryAction.RetryLoad,
        val error: Throwable? = null
    ) : TasksState()
}
