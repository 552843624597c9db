package app.chat3

import app.analytics6.AnalyticsTracker
import app.providers.FeatureToggleRepository
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import paymentsapi.AccountsRepository
import paymentsapi.ObdatorInfo
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import navigation.NavigationHolder
import navigation.NavigationManager
import tordanor.di.TordaNorDependencies

/**
 * Supplies TordaNorDependencies through expression-bodied pass-throughs. Each getter returns
 * its constructor argument as is, so every call yields the same instance. These getters behave
 * exactly like the block-bodied ones in the other classes in this package. Changing the form of a
 * getter never changes what it returns.
 */
class PdfDependencies(
    override val apiFactory: RetrofitServiceFactory,
    private val bankAccountProvider: AccountsRepository,
    private val chooserProvider: PaymentFragmentFactory,
    private val cometService: OperationSource,
    private val companyInfoProvider: ObdatorInfo,
    private val analyticsTracker: AnalyticsTracker,
    private val pdfActivityProvider: DocumentNavigator,
    private val garsaToService: FeatureToggleRepository,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder
) : TordaNorDependencies {
    override val networkConfig: OperationSource
        get() = cometService

    override val storage: FeatureToggleRepository
        get() = garsaToService

    override val sessionProvider: DocumentNavigator
        get() = pdfActivityProvider

    override val certificateStore: ObdatorInfo
        get() = companyInfoProvider

    override val userProfile: PaymentFragmentFactory
        get() = chooserProvider

    override fun getNavigationManager(): NavigationManager = navigationManager

    override fun getNavigationDestinations(): NavigationHolder = navigationDestinations

}
