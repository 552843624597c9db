package app.di.component

import app.moneybox2.MoneyBoxInfo
import app.moneybox2.MoneyBoxTransferAccounts
import io.reactivex.Single as A_2
import io.reactivex.Observable as r_2
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

/**
 * Implemented by MoneyBoxRepository, which MoneyBoxFeatureProvider builds from the bank accounts
 * service and MoneyBoxApi.
 */
interface MoneyBoxDataSource {
    val accounts: r_2<List<BankAccount>>
    fun getAccountSummary(): A_2<MoneyBoxInfo>
    fun getAccountBalance(): A_2<MoneyBoxTransferAccounts>
    fun getAccountCount(): A_2<Int>
}
