/*
 * Each createFeature call builds a new MoneyBoxRepository as the MoneyBoxDataSource, from the held
 * bank accounts Provider and a MoneyBoxApi obtained from the passed Retrofit factory.
 */
package app.di.component

import app.moneybox.MoneyBoxRepository
import app.network.RetrofitServiceFactory
import bankaccounts.BankAccountsApi
import javax.inject.Provider
import welrera.ru.repository.moneybox.MoneyBoxApi

class MoneyBoxFeatureProvider(private val bankAccountsService: Provider<BankAccountsApi>) {
    fun createFeature(myWelreraApiFactory: RetrofitServiceFactory): MoneyBoxDataSource {
        return MoneyBoxRepository(
            bankAccountsService,
            myWelreraApiFactory.create(MoneyBoxApi::class.java)
        )
    }
}
