/*
 * Builds the web entry screen for a push request, passing true as the third argument along with
 * the device, location, time and request ids from the push. The screen opens directly when the app
 * is in the foreground, and otherwise behind a notification.
 */
package push.actions

import android.content.Context
import app.appinfo.App
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.webEntry.WebEntryFragment

class OpenWebEntryAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {
    override fun handle() {
        val intent = WebEntryFragment.createIntent(
            appContext,
            pushMessage.requestId,
            true,
            pushMessage.deviceInfo,
            pushMessage.location,
            pushMessage.time,
            pushMessage.pushRequestId
        )
        // Requires appContext to be the App instance, or this cast throws ClassCastException.
        val app = appContext as App
        if (app.isAppForeground) {
            appContext.startActivity(intent)
        } else {
            notificator.showNotification(intent, pushMessage.alert)
        }
    }
}
