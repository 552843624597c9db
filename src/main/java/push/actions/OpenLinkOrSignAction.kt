/*
 * Handles a push that carries a deep link or a signing result. A confirmed result with a request
 * id is broadcast to WebSignFragment, and nothing is shown. Otherwise a notification is posted
 * only when the alert has text. The tap opens the deep link if it resolves inside this app for the
 * active company, or the generic push dialog if it does not.
 */
package push.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.company.CompanyManager
import app.dialog.MessageDialog
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment

class OpenLinkOrSignAction(
    pushMessage: PushMessage,
    private val changeCompanyService: CompanyManager,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        // An empty company id in the push stands for the active company, so such a push always
        // counts as the same team.
        val companyId = if(pushMessage.companyId.isEmpty()) changeCompanyService.getActiveCompanyId() else pushMessage.companyId
        val sameTeam = changeCompanyService.getActiveCompanyId() == companyId

        val intent = when (pushMessage.action) {
            else -> null
        }

        // Returns null when the push has no deep link, when it is for another company, or when no
        // activity in this package handles the link.
        fun buildLinkIntent(): Intent? {
            val link = pushMessage.deepLink ?: return null
            return Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(link)
                // Restricting the intent to this package means resolveActivity only finds this
                // app's own activities, so outside links yield null.
                it.setPackage(appContext.packageName)
                if (!sameTeam || it.resolveActivity(appContext.packageManager) == null) return null
            }
        }

        val linkIntent = intent ?: buildLinkIntent()
        linkIntent?.setPackage(appContext.packageName)

        //Если статус подтвержден, то не показываем пуш, а просто посылаем широковещательное сообщение
        if (pushMessage.isSuccess && pushMessage.requestId.isNotEmpty()) {
            val newIntent = WebSignFragment.createConfirmIntent(pushMessage.requestId)
            // A confirmed result reaches WebSignFragment through this broadcast, and the early
            // return means no notification is posted.
            appContext.sendBroadcast(newIntent)
            return
        }

        val hasMessage = !pushMessage.alert.isNullOrEmpty()

        // A null or empty alert posts nothing at all, even when a link intent was built.
        if (hasMessage) {
            notificator.showNotification(
                linkIntent ?: MessageDialog.createPushIntent(appContext, pushMessage),
                pushMessage.alert
            )
        }
    }
}
