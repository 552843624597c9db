/*
 * Fetches an account by URI, logs an analytics event with its type, and picks which requisites
 * screen to open for it.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import analytics.card.OpenedRequisitesWithCardTypeEvent
import app.analytics6.CommandListener
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import requisites2.toBankAccountType
import javax.inject.Inject

class BankRequisitesLoader @Inject constructor(
        private val bankAccountsService: BankAccountsApi,
        private val tracker: CommandListener
) {

    fun loadBankRequisites(
            bankAccountUri: String
    ): Single<BankRequisites> = bankAccountsService
            .getBankAccountByUri(bankAccountUri)
            .map {
                tracker.track(OpenedRequisitesWithCardTypeEvent(it.toBankAccountType()))
                if (!it.isRurAccount) {
                    BankRequisitesFragment.newInstance(it.cacheKey)
                } else {
                    BankRequisites.newInstance(it.cacheKey)
                }
            }.firstOrError()
}
