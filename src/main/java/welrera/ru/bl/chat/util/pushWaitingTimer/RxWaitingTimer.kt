/*
 * Runs a one-shot timeout: start() schedules a single delayed emission that invokes the callback,
 * and dispose() cancels that pending emission so the callback never runs. Timer errors are logged,
 * not rethrown.
 */
package welrera.ru.bl.chat.util.pushWaitingTimer

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.errorThrowableMessage
import java.util.concurrent.TimeUnit

class RxWaitingTimer(
    private val timeoutSeconds: Long,
    private val timerScheduler: Scheduler?,
    private val timeoutCallback: () -> Unit
) : WaitingTimer {

    private var disposable: Disposable? = null

    override fun start() {
        // Without a scheduler, Single.timer runs on RxJava's default computation scheduler.
        val single = if (timerScheduler != null) {
            Single.timer(timeoutSeconds, TimeUnit.SECONDS, timerScheduler)
        } else {
            Single.timer(timeoutSeconds, TimeUnit.SECONDS)
        }

        // Only the latest subscription is kept, so dispose() cancels just the timer from the most
        // recent start().
        disposable = single.subscribe(
            { timeoutCallback() },
            { errorThrowableMessage(it, "PushWaitingTimerRx timer error") }
        )
    }

    override fun dispose() {
        disposable?.dispose()
    }
}
