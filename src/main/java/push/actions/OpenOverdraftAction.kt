/*
 * Follows the same branching as the credit-line push, but the query parameter asks the account
 * screen to open the overdraft instead. For a different company, the tap shows the generic push
 * dialog. A notification is posted either way.
 */
package push.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.company.CompanyManager
import app.dialog.MessageDialog
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

class OpenOverdraftAction(
    pushMessage: PushMessage,
    private val changeCompanyService: CompanyManager,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        val intent =
            if (changeCompanyService.getActiveCompanyId() == pushMessage.companyId) {
                val number = BankAccount.buildCacheKey(pushMessage.bankAccountId)
                Intent(appContext, MainActivity::class.java).apply {
                    data = Uri.Builder()
                        .scheme("Welrera")
                        .authority("bankaccounthostfragment")
                        .appendPath(number)
                        .appendQueryParameter("action", "action_open_overdraft")
                        .build()
                }
            } else {
                MessageDialog.createPushIntent(appContext, pushMessage)
            }
        notificator.showNotification(intent, pushMessage.alert)
    }
}
