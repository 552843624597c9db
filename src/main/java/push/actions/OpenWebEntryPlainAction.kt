/*
 * Works the same way as OpenWebEntryAction, except that false is passed as the third argument to
 * WebEntryFragment.createIntent. The intent carries the request, device, location, time and push
 * request ids. It opens immediately when the app is in the foreground, and otherwise through a
 * notification.
 */
package push.actions

import android.content.Context
import app.appinfo.App
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.webEntry.WebEntryFragment

class OpenWebEntryPlainAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {
    override fun handle() {
        val intent = WebEntryFragment.createIntent(
            appContext,
            pushMessage.requestId,
            false,
            pushMessage.deviceInfo,
            pushMessage.location,
            pushMessage.time,
            pushMessage.pushRequestId
        )
        // The cast throws ClassCastException unless appContext is the App instance.
        val app = appContext as App
        if (app.isAppForeground) {
            appContext.startActivity(intent)
        } else {
            notificator.showNotification(intent, pushMessage.alert)
        }
    }
}
