package app.modules

import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.providers.FeatureToggleRepository
import payment.model.Me2MeApi
import paymentsapi.AccountsRepository
import paymentsapi.DiComponents
import paymentsapi.DocumentNavigator

/**
 * What the application hands to the QR payment feature (PelneTroComponent): the app-wide services
 * that feature's screens need, on top of the navigation pair from DiComponents.
 * AccountSelectorDependencies is a plain implementation built from constructor arguments; the
 * application component provides another one.
 */
interface AppDependencies : DiComponents {
    fun getApiFactory(): RetrofitServiceFactory
    fun getCometService(): OperationSource
    fun getGarsaToService(): FeatureToggleRepository
    fun getPdfActivityProvider(): DocumentNavigator
    fun getBankAccountProvider(): AccountsRepository
    fun getSbpConnectionRepository(): Me2MeApi
}
