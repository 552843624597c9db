/*
 * Picks the total-balance event source for one currency item. The seven injected services are held
 * only to be passed on, and each call builds a new instance. A BankAccountItem whose bankCode
 * equals Bank.WelreRa.bankCode gets a TotalBalanceViewImpl wired with those services and the
 * router. Every other item, including other BankAccountItem banks, gets an EmptyTotalBalanceView,
 * which receives neither.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import app.analytics6.CommandListener
import app.company.CompanyBlocksState
import app.company.CompanyDebtsState
import app.company.CompanyManager
import banking.Bank
import bankaccounts.CardsRepository
import creditline.CreditLineApi
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.main.page.account.BankAccountItem
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.impl.EmptyTotalBalanceView
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.impl.TotalBalanceViewImpl

class TotalBalanceInteractorFactory(
        private val companyBlocksService: CompanyBlocksState,
        private val changeCompanyService: CompanyManager,
        private val bankAccountsService: CardsRepository,
        private val analyticsTracker: CommandListener,
        private val accountContext: AccountState,
        private val creditLineInteractor: CreditLineApi,
        private val companyDebtsService: CompanyDebtsState
) {
    fun createInteractor(totalBalanceContext: CurrencyItem,
                         router: TotalBalanceEventSource.TotalBalanceNavigator): TotalBalanceEventSource {

        // Only WelreRa accounts get a real total balance view
        return if (totalBalanceContext is BankAccountItem && totalBalanceContext.bankCode == Bank.WelreRa.bankCode) {
            // The is-check smart-casts the item so bankCode can be read; arguments follow the
            // TotalBalanceViewImpl constructor order, not this class's field order.
            TotalBalanceViewImpl(totalBalanceContext.bankCode, companyBlocksService, changeCompanyService, bankAccountsService, analyticsTracker, creditLineInteractor, accountContext, companyDebtsService, router)
        } else EmptyTotalBalanceView()
    }
}
