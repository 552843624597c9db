/*
 * Implements FeatureDependencies by handing back services passed into the constructor, with no
 * logic of its own. Each override returns a stored reference, so repeated calls yield the same
 * instance and no call order or setup step is needed. Member names and returned types pair
 * crosswise: dataSourceProvider returns the FeatureToggleRepository, notificationsRepository the
 * DocumentNavigator, profileRepository the SmsSignDialogController and cardsRepository the
 * PaymentFragmentFactory.
 */
package app.chat3

import app.analytics6.AnalyticsTracker
import app.providers.FeatureToggleRepository
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.transfer.deps.FeatureDependencies
import paymentsapi.AccountsRepository
import paymentsapi.ObdatorInfo
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import paymentsapi.SmsSignDialogController
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.model.Me2MeApi

/**
 * The class only holds references. It never creates, replaces or closes any of the services, so
 * their lifetime belongs to whoever built them.
 */
class AccountDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val bankAccountProvider: AccountsRepository,
    private val chooserProvider: PaymentFragmentFactory,
    private val cometService: OperationSource,
    private val companyInfoProvider: ObdatorInfo,
    private val analyticsTracker: AnalyticsTracker,
    private val pdfActivityProvider: DocumentNavigator,
    private val sbpConnectionRepository: Me2MeApi,
    private val garsaToService: FeatureToggleRepository,
    private val signViewProvider: SmsSignDialogController,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder
) : FeatureDependencies {

    override fun dataSource(): RetrofitServiceFactory {
        return apiFactory
    }

    override fun dataSourceProvider(): FeatureToggleRepository {
        return garsaToService
    }

    override fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    /**
     * This is an overriding val rather than a function, matching the interface member. Its getter
     * still re-reads the same field on every access.
     */
    override val notificationsRepository: DocumentNavigator
        get() = pdfActivityProvider

    override fun profileRepository(): SmsSignDialogController {
        return signViewProvider
    }

    override fun cardsRepository(): PaymentFragmentFactory {
        return chooserProvider
    }

    override fun cometService(): OperationSource {
        return cometService
    }
}
