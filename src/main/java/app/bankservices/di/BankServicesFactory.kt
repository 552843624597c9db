/*
 * Builds a BankServicesRepository by wrapping the given config API in a new
 * BankServicesRepositoryImpl on each call.
 */
package app.bankservices.di

import app.bankservices2.BankServicesRepositoryImpl

class BankServicesFactory {
    fun create(iBankServicesApi: BankServicesConfigApi): BankServicesRepository {
        return BankServicesRepositoryImpl(iBankServicesApi)
    }
}
