/*
 * Handles a transaction-signing push. A confirmed result with a request id is broadcast to
 * WebSignFragment, and nothing else happens. Otherwise it picks either the signing screen or the
 * generic push dialog. The chosen screen starts directly when the app is in the foreground, or
 * behind a notification when it is not.
 */
package push.actions

import android.content.Context
import android.content.Intent
import app.dialog.MessageDialog
import app.appinfo.App
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment

class SignTransactionAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        val isConfirmByMobile = pushMessage.isConfirmByMobile
        val requestId = pushMessage.requestId

        //Если статус подтвержден, то не показываем пуш, а просто посылаем широковещательное сообщение
        if (pushMessage.isSuccess && requestId.isNotEmpty()) {
            val newIntent = WebSignFragment.createConfirmIntent(requestId)
            appContext.sendBroadcast(newIntent)
            return
        }

        // Requires appContext to be the App instance, or the cast throws.
        val appForeground = (appContext as App).isAppForeground

        // Worked cases: confirm-by-mobile with a request id gives the signing intent;
        // confirm-by-mobile without one gives null; anything else gives the dialog intent.
        val intent = if (isConfirmByMobile) {
            if (requestId.isNotEmpty()) {
                WebSignFragment.createPushIntent(requestId, pushMessage, appContext)
            } else {
                null
            }
        } else {
            buildDefaultIntent()
        }

        // A null intent always takes the notification branch, so a confirm-by-mobile push with an
        // empty request id shows a dialog notification even in the foreground.
        if (appForeground && intent != null) {
            appContext.startActivity(intent)
        } else {
            notificator.showNotification(intent ?: buildDefaultIntent(), pushMessage.alert)
        }
    }

    private fun buildDefaultIntent(): Intent =
        MessageDialog.createPushIntent(appContext, pushMessage)
}
