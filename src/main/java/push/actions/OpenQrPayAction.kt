/*
 * Posts a notification whose tap opens MainActivity with a payload bundle asking it to open QR
 * payment.
 */
package push.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.main.MainActivity

class OpenQrPayAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {
    override fun handle() {
        val intent = MainActivity.createIntent(appContext)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The request travels as a nested Bundle under the "payload" extra, not as a data
                // URI.
                putExtra(
                    "payload",
                    Bundle().apply { putString("deeplink_payload", "openQRPay") }
                )
            }
        notificator.showNotification(intent, pushMessage.alert)
    }
}
