/*
 * Turns a login-by-token push into a MainActivity intent. The intent carries the push's secret key
 * both as an extra and in the data URI, and allows anonymous entry. When the app is in the
 * foreground the activity starts at once; otherwise it waits behind a notification.
 */
package push.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.appinfo.App
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.main.MainActivity

class LoginByTokenAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        val secretKey = pushMessage.secretKey
        val intent = Intent(appContext, MainActivity::class.java)
        intent.putExtra(ARG_SECRET_KEY, pushMessage.secretKey)
        intent.putExtra("ALLOW_ANONYMOUS", true)
        intent.data = Uri.parse("welrera://loginbytoken/$secretKey")
        // NEW_TASK is required because the activity may be started from the application context
        // rather than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Requires appContext to be the App instance; any other Context makes this cast throw
        // ClassCastException.
        val app = appContext as App
        if (app.isAppForeground) {
            appContext.startActivity(intent)
        } else {
            notificator.showNotification(intent, pushMessage.alert)
        }
    }

    companion object {
        /**
         * Extra key that holds the secret key.
         */
        const val ARG_SECRET_KEY = "ARG_SECRET"
    }
}
