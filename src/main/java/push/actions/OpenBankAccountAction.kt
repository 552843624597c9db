/*
 * Builds the notification for a bank-account push. If the push belongs to the currently active
 * company, the tap opens MainActivity with a URI that names the account. Otherwise the tap shows
 * the generic push message dialog. A notification is posted in both cases.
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

class OpenBankAccountAction(
    pushMessage: PushMessage,
    private val changeCompanyService: CompanyManager,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {
    override fun handle() {
        // Company ids are compared exactly, so an empty or different id from the push takes the
        // dialog branch.
        val intent = if (changeCompanyService.getActiveCompanyId() == pushMessage.companyId) {
            // The URI path is the account's cache key from BankAccount, not the raw id from the
            // push.
            val bankAccountNumber = BankAccount.buildCacheKey(pushMessage.bankAccountId)
            Intent(appContext, MainActivity::class.java).apply {
                data = Uri.Builder()
                    .scheme("Welrera")
                    .authority("bankaccounthostfragment")
                    .appendPath(bankAccountNumber)
                    .build()
            }
        } else {
            MessageDialog.createPushIntent(appContext, pushMessage)
        }
        notificator.showNotification(intent, pushMessage.alert)
    }
}
