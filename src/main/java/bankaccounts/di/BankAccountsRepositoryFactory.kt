/*
 * Asks the given factory for an IBankAccountsApi client and wraps it in a new
 * BankAccountsRepositoryImpl on each call.
 */
package bankaccounts.di

import app.network.RetrofitServiceFactory
import bankaccounts.data.BankAccountsRepositoryImpl
import welrera.ru.repository.bankaccounts.IBankAccountsApi

class BankAccountsRepositoryFactory {
    fun createBankAccountsRepository(myWelreraApiFactory: RetrofitServiceFactory): BankAccountsRepository =
        BankAccountsRepositoryImpl(myWelreraApiFactory.create(IBankAccountsApi::class.java))
}
