/*
 * Implements the deep-link FeatureDependencies by returning constructor-injected services.
 * apiFactory is exposed directly as an overriding constructor property. Every other member reads
 * one stored field, so each call yields the instance given at construction.
 */
package app.chat3

import app.analytics6.AnalyticsTracker
import app.providers.FeatureToggleRepository
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.payments.deeplinks.DeepLinkFilter
import app.payments.deeplinks.FeatureDependencies
import paymentsapi.DocumentNavigator
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.model.Me2MeApi

/**
 * The supertype comes from app.payments.deeplinks and is a different interface from the
 * FeatureDependencies in app.transfer.deps, even though the simple names match.
 */
class PackageManagerDependencies(
    override val apiFactory: RetrofitServiceFactory,
    private val packageManagerUtils: DeepLinkFilter,
    private val cometService: OperationSource,
    private val pdfActivityProvider: DocumentNavigator,
    private val analyticsTracker: AnalyticsTracker,
    private val sbpConnectionRepository: Me2MeApi,
    private val garsaToService: FeatureToggleRepository,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder,
) : FeatureDependencies {
    override val paymentsDependencies: OperationSource
        get() = cometService

    override val dispatcher: FeatureToggleRepository
        get() = garsaToService

    override val router: DocumentNavigator
        get() = pdfActivityProvider

    override val commissionApi: NavigationManager
        get() = navigationManager

    override val settings: NavigationHolder
        get() = navigationDestinations

    override val analytics: Me2MeApi
        get() = sbpConnectionRepository

    /**
     * bankAccountsRepository hands out the AnalyticsTracker, and it is the only member typed
     * AnalyticsTracker.
     */
    override val bankAccountsRepository: AnalyticsTracker get() {
        return analyticsTracker
    }

    override val deepLinkFilter: DeepLinkFilter
        get() = packageManagerUtils
}
