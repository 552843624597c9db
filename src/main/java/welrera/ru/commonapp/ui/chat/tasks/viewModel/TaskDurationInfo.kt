package welrera.ru.commonapp.ui.chat.tasks.viewModel

/**
 * How long the assistant is shown as typing in a task; the class itself is AssistantTypingEvent.
 */
typealias TaskDurationInfo = AssistantTypingEvent
