/*
 * Builds AppComponent from constructor-injected services, including a FragmentListener;
 * ChatNavigator is one implementation it accepts. Each member returns its stored field, so
 * repeated reads give the same instances and nothing has to run first.
 */
package app.chat3

import app.analytics6.AnalyticsTracker
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.ui.host.AppComponent
import app.ui.host.FragmentListener
import paymentsapi.AccountsRepository
import paymentsapi.BankAccountSheetFactory
import paymentsapi.ObdatorInfo
import paymentsapi.PaymentFragmentFactory
import navigation.NavigationHolder
import navigation.NavigationManager

/**
 * Members pair by type: locale gives the OperationSource, logger the RetrofitServiceFactory,
 * session the ObdatorInfo, storage the AnalyticsTracker, config the AccountsRepository and
 * remoteConfig the BankAccountSheetFactory.
 */
class RefillDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val bankAccountProvider: AccountsRepository,
    private val chooserProvider: PaymentFragmentFactory,
    private val cometService: OperationSource,
    private val companyInfoProvider: ObdatorInfo,
    private val analyticsTracker: AnalyticsTracker,
    private val refillAccountFragmentProvider: BankAccountSheetFactory,
    private val navigator: FragmentListener,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder
) : AppComponent {

    override val locale: OperationSource
        get() = cometService

    override val logger: RetrofitServiceFactory
        get() = apiFactory

    override val session: ObdatorInfo
        get() = companyInfoProvider

    override val router: PaymentFragmentFactory
        get() = chooserProvider

    override fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    override val storage: AnalyticsTracker get() {
        return analyticsTracker
    }

    override val config: AccountsRepository
        get() = bankAccountProvider

    /**
     * The navigator argument is exposed as fragmentListener. Calling onFragment on it runs
     * whatever navigation that implementation performs.
     */
    override val fragmentListener: FragmentListener
        get() = navigator

    override val remoteConfig: BankAccountSheetFactory
        get() = refillAccountFragmentProvider
}
