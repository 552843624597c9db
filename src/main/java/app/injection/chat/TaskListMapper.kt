/*
 * Builds a TasksPage from a TasksPageDto, converting each element with the injected task
 * converter.
 */
package app.injection.chat

import app.converter.Converter
import app.task.TasksPage
import task.dto2.TasksPageDto

internal class TaskListMapper(private val taskMapper: Converter<task.dto2.TaskDto, app.task.Task2>)
    : Converter<TasksPageDto, TasksPage> {

    /**
     * A null element list becomes an empty list, and null next or prev page ids become empty
     * strings.
     */
    override fun convert(input: TasksPageDto): TasksPage {
        return TasksPage(
            input.elements?.map(taskMapper::convert).orEmpty(),
            input.next.orEmpty(),
            input.prev.orEmpty()
        )
    }
}
