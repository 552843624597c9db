/*
 * Declares a bank data source: banks and accounts load as Rx Singles, a bank is chosen by id, and
 * it also supplies a token, transfer requests, a default bank id and events.
 */
package bank2

import account.model.CheckingAccount
import account.model.CompanyAccount
import account.model.ShortInfo
import app.environment.AppConfig
import io.reactivex.Single
import io.reactivex.Maybe

interface BankDataSource {

    // Загрузка данных
    fun getBanks(): Single<List<CompanyAccount>>
    fun getAccounts(): Single<List<CheckingAccount>>

    // Выбранный банк
    fun selectBank(bankId: String)
    fun getToken(): Single<String>

    fun requestTransfer(request: AppConfig): Single<String>
    fun getDefaultBankId(): String
    fun observeEvents(): Maybe<ShortInfo>
}
