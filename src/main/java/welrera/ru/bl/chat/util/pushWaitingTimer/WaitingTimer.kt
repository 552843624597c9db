/*
 * Contract for a cancellable timeout: start() begins waiting, dispose() cancels it.
 */
package welrera.ru.bl.chat.util.pushWaitingTimer

interface WaitingTimer {
    fun start()
    fun dispose()
}
