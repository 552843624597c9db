/*
 * Posts a notification whose tap opens MainActivity with a payload asking it to show a
 * transaction, along with that transaction's id.
 */
package push.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.main.MainActivity

class OpenTransactionAction(
    pushMessage: PushMessage,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        val intent = MainActivity.createIntent(appContext)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("payload", Bundle().apply { putString("deeplink_payload", "openTransaction") })
        // The transaction id is a separate extra next to the payload bundle, not an entry inside
        // it.
        intent.putExtra("arg_transaction_id", pushMessage.transactionId)

        notificator.showNotification(intent, pushMessage.alert)
    }
}
