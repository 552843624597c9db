/*
 * Contract for money box data: an Observable stream of bank account lists plus three Single
 * lookups for summary info, transfer accounts and a count.
 */
package app.di.component

import app.moneybox2.MoneyBoxInfo
import app.moneybox2.MoneyBoxTransferAccounts
import io.reactivex.Single
import io.reactivex.Observable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

interface MoneyBoxDataSource {
    val accounts: Observable<List<BankAccount>>
    fun getAccountSummary(): Single<MoneyBoxInfo>
    fun getAccountBalance(): Single<MoneyBoxTransferAccounts>
    fun getAccountCount(): Single<Int>
}
