package welrera.ru.commonapp.ui.chat.util.assistantTypingTimer

import A2.c

/**
 * start begins the once-per-second delivery, and dispose stops it.
 */
interface AssistantTypingTimer : c {
    fun start()
}
