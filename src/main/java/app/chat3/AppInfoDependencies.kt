/*
 * Provides ComponentHolder with the API factory, the AppInfoRepository and the two navigation
 * objects, each returned as its stored constructor argument.
 */
package app.chat3

import app.appinfo.AppInfoRepository
import app.network.RetrofitServiceFactory
import paymentsapi.ComponentHolder
import navigation.NavigationHolder
import navigation.NavigationManager

class AppInfoDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val appInfoRepository: AppInfoRepository, private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder
) : ComponentHolder{

    /**
     * appRouter hands out the RetrofitServiceFactory, and screenRouter below hands out the
     * AppInfoRepository.
     */
    override val appRouter: RetrofitServiceFactory
        get() = apiFactory

    override fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    override val screenRouter: AppInfoRepository
        get() = appInfoRepository
}
