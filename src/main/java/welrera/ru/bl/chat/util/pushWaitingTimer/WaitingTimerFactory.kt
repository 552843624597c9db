/*
 * Creates timers that use RxJava's default scheduler; subclasses may override createTimer to
 * supply others.
 */
package welrera.ru.bl.chat.util.pushWaitingTimer

open class WaitingTimerFactory {

    open fun createTimer(
        timeoutSeconds: Long,
        timeoutCallback: () -> Unit,
    ): WaitingTimer {
        return RxWaitingTimer(timeoutSeconds, null, timeoutCallback)
    }
}
