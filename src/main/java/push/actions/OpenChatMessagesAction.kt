/*
 * Posts a notification for new chat messages on a task, opening the messages screen on tap, unless
 * that chat is already on screen.
 */
package push.actions

import android.content.Context
import app.provider2.ChatStateProvider
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment

class OpenChatMessagesAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val chatStateObserver: ChatStateProvider,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        // A push without a task id is dropped silently.
        val taskId = pushMessage.taskId ?: return
        // Skips the notification while the user is already viewing this task's chat.
        if (chatStateObserver.getState().visibleTaskId == taskId) return

        val intent = MessagesFragment.newIntent(appContext, taskId)
        notificator.showNotification(intent, pushMessage.alert)
    }
}
