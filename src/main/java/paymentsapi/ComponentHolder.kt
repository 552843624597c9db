/*
 * Extends DiComponents with appRouter, typed RetrofitServiceFactory, and screenRouter, typed
 * AppInfoRepository.
 */
package paymentsapi

import app.appinfo.AppInfoRepository
import app.network.RetrofitServiceFactory

interface ComponentHolder : DiComponents {
    val appRouter: RetrofitServiceFactory
    val screenRouter: AppInfoRepository
}
