/*
 * Holds the screen arguments, an account id plus an optional action and card id. It combines them
 * with services supplied per call to build the presenter, passing the arguments first in its
 * constructor order.
 */
package requisites2

import android.content.res.Resources
import app.analytics6.CommandListener
import app.badge.BadgeDataSource
import app.banks.ObbenoState
import app.providers.FeatureToggleRepository
import bankaccounts.BankAccountsApi
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter

class BankAccountPresenterFactory(private val bankAccountId: String, private val action: String?, private val cardId: String?) {

    /**
     * Each call builds a new presenter; a null action or cardId is passed on as is.
     */
    fun createPresenter(badgeService: BadgeDataSource,
                        model: BankAccountModel,
                        analyticsTracker: CommandListener,
                        obbenoService: ObbenoState,
                        resource: Resources,
                        garsaToService: FeatureToggleRepository,
                        bankAccountService: BankAccountsApi): BankAccountPresenter =
            BankAccountPresenter(bankAccountId, action, cardId, badgeService, model,
                            analyticsTracker, obbenoService, resource,
                            garsaToService, bankAccountService)

}
