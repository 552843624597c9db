/*
 * Builds the two currency presenters from repositories supplied per call, handing each the
 * currency fixed when the module is created. Both presenters therefore share one preselection, and
 * the null default means neither starts with a currency chosen.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import bankaccounts.di.BankAccountsRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository

/**
 * The two presenter constructors take the selected currency in different argument positions, so
 * check the order when changing either one.
 */
class CurrencyAccountModule constructor(private val selectedCurrency: CurrencyInfo? = null) {

    fun createCurrencySelectionPresenter(
            bankAccountsRepository: BankAccountsRepository,
            currenciesHolder: CurrencyRepository
    ) = CurrencySelectionPresenter(
            bankAccountsRepository,
            selectedCurrency,
            currenciesHolder
    )

    fun createOpenCurrencyAccountPresenter(
            bankAccountsRepository: BankAccountsRepository,
            accountContext: AccountState
    ) = OpenCurrencyAccountPresenter(
            bankAccountsRepository,
            accountContext,
            selectedCurrency
    )
}
