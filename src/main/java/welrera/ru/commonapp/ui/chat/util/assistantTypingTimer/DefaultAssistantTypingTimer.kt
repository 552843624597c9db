/*
 * Re-sends the latest typing event to a callback once per second. start builds and subscribes the
 * pipeline and keeps the subscription, which dispose and isDisposed then act on.
 */
package welrera.ru.commonapp.ui.chat.util.assistantTypingTimer

import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import logging.errorThrowableMessage
import welrera.ru.bl.chat.tasks.TasksState
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TaskDurationInfo
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed

class DefaultAssistantTypingTimer(
        private val scheduler: Scheduler? = null,
        private val assistantTypingEventsSubject: PublishSubject<Pair<TasksState.LoadedState, TaskDurationInfo>>,
        private val iterationCallback: (Pair<TasksState.LoadedState, TaskDurationInfo>) -> Unit
) : AssistantTypingTimer {
    companion object

    private var subscription: Disposable? = null

    private fun createIntervalTicks(): Observable<Long> {
        return scheduler?.let {
            // With no injected scheduler, interval uses RxJava's default computation scheduler,
            // and the first tick comes one second after subscribing.
            Observable.interval(1000, TimeUnit.MILLISECONDS, it)
        } ?: Observable.interval(1000, TimeUnit.MILLISECONDS)
    }

    override fun dispose() = subscription.disposeIfNotDisposed()

    /**
     * Reports disposed until start has created a subscription.
     */
    override fun isDisposed(): Boolean = subscription?.isDisposed ?: true

    // Once per second, hands the latest typing event to the callback.
    override fun start() {
        val source = createIntervalTicks()
                .withLatestFrom(assistantTypingEventsSubject) { _: Long, t2: Pair<TasksState.LoadedState, TaskDurationInfo> -> t2 }
                .applyObservableSchedulers()

        subscription = source.subscribe(iterationCallback) { throwable ->
            this.errorThrowableMessage(throwable, "Typing assistant events processing error")
        }
    }
}
