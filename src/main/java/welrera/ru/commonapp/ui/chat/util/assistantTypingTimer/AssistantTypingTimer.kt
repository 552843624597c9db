/*
 * Contract for a disposable timer that does its work only after start.
 */
package welrera.ru.commonapp.ui.chat.util.assistantTypingTimer

import io.reactivex.disposables.Disposable

interface AssistantTypingTimer : Disposable {
    fun start()
}
