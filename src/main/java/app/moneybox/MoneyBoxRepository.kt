package app.moneybox

import app.di.component.MoneyBoxDataSource
import app.moneybox2.MoneyBoxInfo
import app.moneybox2.MoneyBoxTransferAccounts
import bankaccounts.BankAccountsApi
import io.reactivex.Single as A_2
import io.reactivex.Observable as r_2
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
    override val accounts: r_2<List<BankAccount>>
        get() = bankAccountsService.get().getBankAccounts().map { list -> list.filter { it.isMoneybox() } }

    override fun getAccountSummary(): A_2<MoneyBoxInfo> =
        bankAccountsService.get().getAllBankAccounts().map(MoneyBoxInfoMapper)

    override fun getAccountBalance(): A_2<MoneyBoxTransferAccounts> =
        bankAccountsService.get().getAllBankAccounts().map(AccountSelectionMapper)

    /**
     * Sourced from getMoneyBoxPercent, not from the account list.
     */
    override fun getAccountCount(): A_2<Int> =
        moneyBoxApi.getMoneyBoxPercent()
}
