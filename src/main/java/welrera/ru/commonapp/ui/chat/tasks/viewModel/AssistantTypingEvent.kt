/*
 * Records that one task is typing, with a mutable duration and start time.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

data class AssistantTypingEvent(val taskId: String, var duration: Long, var timeStarted: Long) {
    override fun toString(): String {
        return "AssistantTypingEvent(taskId=$taskId, duration=$duration, timeStarted=$timeStarted)"
    }
}
