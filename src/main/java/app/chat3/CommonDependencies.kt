/*
 * Fills ScreenDependencies from constructor-injected services. Each override returns its stored
 * reference unchanged, so repeated reads give the same object and no setup order applies. The
 * pairing follows type, not name: navigator yields the SmsSignDialogController, dialogs the
 * AccountsRepository, storage the AdditionalInfoService and appRouter the RetrofitServiceFactory.
 */
package app.chat3

import app.analytics6.AnalyticsTracker
import app.appinfo.AppInfoRepository
import app.network.RetrofitServiceFactory
import app.transfer.AdditionalInfoService
import paymentsapi.AccountsRepository
import paymentsapi.SmsSignDialogController
import navigation.NavigationHolder
import navigation.NavigationManager
import ui.contract.ScreenDependencies

class CommonDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val bankAccountProvider: AccountsRepository,
    private val appInfoRepository: AppInfoRepository,
    private val signViewProvider: SmsSignDialogController,
    private val layerAdditionalInfoRepository: AdditionalInfoService,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder,
) : ScreenDependencies{

    override val appRouter: RetrofitServiceFactory
        get() = apiFactory

    override fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    override val navigator: SmsSignDialogController
        get() = signViewProvider

    /**
     * This getter is block-bodied, but it returns the same field that a get() = form would.
     */
    override val dialogs: AccountsRepository get() {
        return bankAccountProvider
    }

    override val storage: AdditionalInfoService
        get() = layerAdditionalInfoRepository

    override val screenRouter: AppInfoRepository
        get() = appInfoRepository
}
