/*
 * Task list filter with one flag: restrict to open tasks.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

data class TasksFilter(
    val onlyOpenTasks: Boolean,
)
