/*
 * Lists what the host app must supply to the payments deep-link feature. Each value is a read-only
 * property. Property names and types do not line up, so consumers must go by the declared types.
 * DeepLinkFilter is the one type declared in this package.
 */
package app.payments.deeplinks

import app.analytics6.CommandListener
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.providers.FeatureToggleRepository
import navigation.NavigationHolder
import navigation.NavigationManager
import paymentsapi.DocumentNavigator
import payment.model.Me2MeApi

interface FeatureDependencies {

    val paymentsDependencies: OperationSource

    val apiFactory: RetrofitServiceFactory

    val dispatcher: FeatureToggleRepository

    val router: DocumentNavigator

    val commissionApi: NavigationManager

    val settings: NavigationHolder

    val analytics: Me2MeApi

    val bankAccountsRepository: CommandListener

    val deepLinkFilter: DeepLinkFilter
}
