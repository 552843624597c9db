/*
 * Serves money box data from two APIs: account lists come from a BankAccountsApi provider resolved
 * afresh on each call and are filtered or summarised by the two mappers, while the percent figure
 * comes from MoneyBoxApi.
 */
package app.moneybox

import app.di.component.MoneyBoxDataSource
import app.moneybox2.MoneyBoxInfo
import app.moneybox2.MoneyBoxTransferAccounts
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import io.reactivex.Observable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.moneybox.MoneyBoxApi
import javax.inject.Provider

class MoneyBoxRepository(
    private val bankAccountsService: Provider<BankAccountsApi>,
    private val moneyBoxApi: MoneyBoxApi
) : MoneyBoxDataSource {

    /**
     * Every read repeats the lookup and the call; nothing is cached here.
     */
    override val accounts: Observable<List<BankAccount>>
        get() = bankAccountsService.get().getBankAccounts().map { list -> list.filter { it.isMoneybox() } }

    /**
     * Reads the full account list, since MoneyBoxInfoMapper also needs non-special accounts, not
     * only moneybox ones.
     */
    override fun getAccountSummary(): Single<MoneyBoxInfo> =
        bankAccountsService.get().getAllBankAccounts().map(MoneyBoxInfoMapper)

    /**
     * Yields the transfer account ids chosen by AccountSelectionMapper; no balance figure is
     * computed here.
     */
    override fun getAccountBalance(): Single<MoneyBoxTransferAccounts> =
        bankAccountsService.get().getAllBankAccounts().map(AccountSelectionMapper)

    /**
     * Emits MoneyBoxApi.getMoneyBoxPercent's value unchanged.
     */
    override fun getAccountCount(): Single<Int> =
        moneyBoxApi.getMoneyBoxPercent()
}
