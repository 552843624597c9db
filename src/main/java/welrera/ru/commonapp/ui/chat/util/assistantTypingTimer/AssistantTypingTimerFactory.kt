/*
 * Builds typing timers by handing the event subject and callback to DefaultAssistantTypingTimer;
 * since create is open, a subclass can return another implementation.
 */
package welrera.ru.commonapp.ui.chat.util.assistantTypingTimer

import io.reactivex.subjects.PublishSubject
import welrera.ru.bl.chat.tasks.TasksState
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TaskDurationInfo

open class AssistantTypingTimerFactory {
    open fun create(
            assistantTypingEventsSubject: PublishSubject<Pair<TasksState.LoadedState, TaskDurationInfo>>,
            iterationCallback: (Pair<TasksState.LoadedState, TaskDurationInfo>) -> Unit
    ): AssistantTypingTimer {
        // No scheduler is passed here, so the timer ticks on RxJava's default interval scheduler.
        return DefaultAssistantTypingTimer(
                assistantTypingEventsSubject = assistantTypingEventsSubject,
                iterationCallback = iterationCallback
        )
    }
}
