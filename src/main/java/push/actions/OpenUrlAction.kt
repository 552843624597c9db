/*
 * Posts a notification whose tap sends a plain VIEW intent for the push URL. No package is set, so
 * any installed app that handles the URL can open it.
 */
package push.actions

import android.content.Intent
import android.net.Uri
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator

class OpenUrlAction(
    pushMessage: PushMessage,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        notificator.showNotification(
            Intent(Intent.ACTION_VIEW, Uri.parse(pushMessage.url)),
            pushMessage.alert
        )
    }
}
