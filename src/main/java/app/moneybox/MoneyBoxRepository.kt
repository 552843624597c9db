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
     * These are getters: every read repeats the lookup and the call, and nothing is cached here.
     */
    override val accounts: r_2<List<BankAccount>>
        get() = bankAccountsService.get().bankAccounts

    override val accountSummary: A_2<MoneyBoxInfo>
        get() = bankAccountsService.get().accountsSingle.map(MoneyBoxInfoMapper)

    override val accountBalance: A_2<MoneyBoxTransferAccounts>
        get() = bankAccountsService.get().accountsSingle.map(AccountSelectionMapper)

    /**
     * Sourced from getMoneyBoxPercent, not from the account list.
     */
    override val accountCount: A_2<Int>
        get() = moneyBoxApi.getMoneyBoxPercent()
}
